/*
 * Generic reply envelope holding a status code, a message, a typed data payload and a token, all
 * as public fields.
 */
package com.prinelio.friendread.bean;

import java.io.Serializable;

/**
 * 请求返回的基类
 */
public class BaseResponse<T> implements Serializable {
    public int status;
    public String msg;
    public T data;
    public String token;
}
