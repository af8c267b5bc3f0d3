/*
 * Declares the model contract for sign-in and tasks: the sign status, the sign count, a sign
 * message and the active task list. It also claims a task by id.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.SignStatusBean;
import com.prinelio.friendread.bean.response.SignNumberResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SignInModel extends IModel {

    Observable<SignStatusBean> loadSignStatus();

    Observable<SignNumberResponse> loadSignNumber();

    Observable<String> loadSignMessage();

    Observable<List<ActiveTaskBean>> loadActiveTasks();

    /**
     * Takes the task id as a String and returns only a BaseResponse, not an updated task.
     */
    Observable<BaseResponse> claimTask(String id);

}
