/*
 * Declares view callbacks for the bookshelf: start, refresh and end signals around delivery of the
 * shelf's book list.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

/**
 * 描述:书架
 */

public interface BookShelfView extends IView {

    void onShelfStart();
    void onShelfRefresh();
    void onShelfEnd();
    void showShelfBooks(List<BookInfoBean> books);

}
