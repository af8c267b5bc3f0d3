/*
 * Declares the view callbacks for an ad screen: showing an ad, showing a countdown time and
 * reacting to the ad closing.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.ad.AppAdBean;

/**
 * 描述:广告界面
 */
public interface AdView extends IView {

    void showAd(AppAdBean bean);

    void showCountdown(Long time);

    void onAdClosed();

}
