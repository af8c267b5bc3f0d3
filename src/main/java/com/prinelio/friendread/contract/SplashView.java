package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 启动界面
 */
public interface SplashView extends IView {
}
