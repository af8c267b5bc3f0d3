/*
 * Declares a model contract that loads text content from a path as a String Observable.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 描述:文本
 */

public interface TextModel extends IModel {

    Observable<String> loadTextContent(String path);

}
