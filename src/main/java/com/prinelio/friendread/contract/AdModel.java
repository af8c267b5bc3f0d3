/*
 * Declares the model contract for fetching an ad of a given APPAdType as an RxJava Observable of
 * AppAdResponse.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdResponse;

import io.reactivex.Observable;

public interface AdModel extends IModel {

    Observable<AppAdResponse> loadAd(APPAdType type);

}
