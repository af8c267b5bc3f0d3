/*
 * Declares view callbacks for the sign-in screen. Its four show methods take the same types that
 * SignInModel's four loads return. updateTask refreshes one task together with an int reward, and
 * onLoadFinished ends loading.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.bean.SignStatusBean;
import com.prinelio.friendread.bean.response.SignNumberResponse;

import java.util.List;

public interface SignInView extends IView {

    void showSignStatus(SignStatusBean bean);

    void showSignNumber(SignNumberResponse response);

    void showSignMessage(String message);

    void showActiveTasks(List<ActiveTaskBean> list);

    void updateTask(ActiveTaskBean bean,int reward);

    void onLoadFinished();

}
