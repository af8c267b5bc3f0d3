/*
 * Declares the model contract for app-wide data: the app version, the newbie package, the read-ad
 * config, event reporting and installed-app submission. Each call returns an RxJava Observable.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.AppVersionBean;
import com.prinelio.friendread.bean.ApplicationBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.NewBiePackageBean;

import io.reactivex.Observable;

import java.util.List;

public interface AppConfigModel extends IModel {

    Observable<AppVersionBean> loadAppVersion();

    Observable<BaseResponse<NewBiePackageBean>> loadNewbiePackage();

    Observable<BaseResponse> reportAppEvent();

    /**
     * Sends a list of ApplicationBean entries tagged with a type string and returns only a
     * BaseResponse.
     */
    Observable<BaseResponse> submitInstalledApps(String type,List<ApplicationBean> list);

    Observable<AdConfigBean.ReadAdConfig> loadReadAdConfig();

}
