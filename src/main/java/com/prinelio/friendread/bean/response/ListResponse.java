/*
 * Generic wrapper whose public list field may hold any type T.
 */
package com.prinelio.friendread.bean.response;

import java.io.Serializable;

public class ListResponse<T> implements Serializable {

    public T list;
}
