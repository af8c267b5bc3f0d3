/*
 * Declares the chapter list used by both the reader and category adapters, plus the reading ad
 * config, all activity scoped. Both adapter methods take an ArrayList<BookChapterBean> argument,
 * so within one scoped component they can be built over a single list.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;

import java.util.ArrayList;

public abstract class ChapterAdapterModule {

    /**
     * 书籍章节列表
     */
    @ActivityScope
    static ArrayList<BookChapterBean> provideChapterList() {
        return new ArrayList<>();
    }

    /**
     * 阅读器 章节列表适配器
     */
    @ActivityScope
    static ReaderAdapter provideReaderAdapter(ArrayList<BookChapterBean> list) {
        return new ReaderAdapter(list);
    }

    /**
     * 目录适配器
     */
    @ActivityScope
    static CategoryAdapter provideCategoryAdapter(ArrayList<BookChapterBean> list) {
        return new CategoryAdapter(list);
    }

    /**
     * 阅读章广告配置
     */
    @ActivityScope
    static AdConfigBean.ReadAdConfig provideReadAdConfig() {
        // The config is fetched through LoginCacheUtil at provision time. A null here makes
        // ReadAdConfigFactory throw, since that factory rejects null results.
        return LoginCacheUtil.getReadAdConfig();
    }
}
