/*
 * Model contract for submitting a comment and a rating, each answered with an untyped BaseResponse
 * Observable.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

public interface ActionModel extends IModel {

    /**
     * All values are passed as strings.
     */
    Observable<BaseResponse> submitComment(String mobile, String password, String smsCode, String operation);

    /**
     * The rating is keyed by a mobile string and a type string only.
     */
    Observable<BaseResponse> submitRating(String mobile, String type);

}
