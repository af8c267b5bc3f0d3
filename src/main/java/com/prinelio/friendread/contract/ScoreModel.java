/*
 * Declares the model contract that submits a book score with text content, where the score is a
 * float.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * 描述:打分
 */

public interface ScoreModel extends IModel {

    Observable<BaseResponse> submitScore(String bookId, String content, float score);

}
