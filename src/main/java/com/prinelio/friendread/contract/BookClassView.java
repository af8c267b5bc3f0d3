/*
 * Declares view callbacks that show the book categories and signal that loading has finished.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookClassBean;

import java.util.List;

/**
 * 描述:分类
 */

public interface BookClassView extends IView {

    void showBookClasses(List<BookClassBean> classes);

    void onLoadFinished();

}
