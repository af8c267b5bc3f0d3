/*
 * Declares view callbacks that show the remaining countdown time and signal when the countdown
 * ends.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 倒计时界面
 */
public interface CountdownView extends IView {

    void showRemainingTime(long time);

    void onCountdownFinished();

}
