package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * Model contract for submitting comments and ratings.
 */
public interface ActionModel extends IModel {

    /**
     * All values, including the star rating, are passed as strings.
     */
    Observable<BaseResponse> submitComment(String bookId, String point, String star, String dayLeft);

    Observable<BaseResponse> submitRating(String bookId, String bookProgress);

}
