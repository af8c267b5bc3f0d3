/*
 * Declares the search lists and adapters, all activity scoped. A keyword list feeds the hotkey
 * adapter, a book-info list feeds the search adapter, and an untyped list feeds the result
 * adapter.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchAdapter;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchTextTipAdapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchHotkeyadapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchResultAdapter;

import java.util.ArrayList;

public abstract class SearchModule {

    @ActivityScope
    static ArrayList<String> provideKeywordList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static SearchHotkeyadapter provideHotkeyAdapter(ArrayList<String> list) {
        return new SearchHotkeyadapter(list);
    }

    @ActivityScope
    static BookSearchTextTipAdapter provideTextTipAdapter() {
        // The text-tip adapter builds its own empty list here rather than taking one as an
        // argument, so nothing else in this module holds the list it wraps.
        return new BookSearchTextTipAdapter(new ArrayList<>());
    }

    @ActivityScope
    static ArrayList provideSearchList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static BookSearchAdapter provideSearchAdapter(ArrayList<BookInfoBean> list) {
        return new BookSearchAdapter(list);
    }

    @ActivityScope
    static ArrayList<BookInfoBean> provideBookInfoList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static SearchResultAdapter provideResultAdapter(ArrayList list) {
        return new SearchResultAdapter(list, true);
    }

}
