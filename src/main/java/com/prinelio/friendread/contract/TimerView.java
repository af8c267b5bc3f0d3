/*
 * View contract to start, display and stop a countdown.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

public interface TimerView extends IView {

    void startCountdown();

    void showCountdown(Long time);

    void stopCountdown();

}
