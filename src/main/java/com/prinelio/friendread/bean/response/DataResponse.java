/*
 * Holds one payload of type T, read through getData; no setter or value constructor exists.
 */
package com.prinelio.friendread.bean.response;

import java.io.Serializable;

/**
 * Generic wrapper whose data field holds whatever type T the endpoint returns.
 */
public class DataResponse<T> implements Serializable {

    private T data;

    public T getData() {
        return data;
    }
}
