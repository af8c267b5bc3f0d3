/*
 * Declares the model contract for submitting an info update from a String parameter map and
 * uploading a file given as a String.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.response.UpdataInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface UpdateInfoModel extends IModel {

    Observable<UpdataInfoResponse> submitUpdate(Map<String,String> params);

    Observable<String> uploadFile(String file);

}
