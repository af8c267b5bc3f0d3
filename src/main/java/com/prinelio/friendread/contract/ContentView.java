package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 阅读界面
 */
public interface ContentView extends IView {
}
