/*
 * Declares the model contract for loading a response by a String key and submitting a form as a
 * String-to-String map.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface SubmitModel extends IModel {

    Observable<BaseResponse> loadByKey(String key);

    Observable<BaseResponse> submitForm(Map<String, String> data);

}
