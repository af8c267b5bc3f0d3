package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;

/**
 * 空闲界面
 */
public interface IdleView extends IView {

}
