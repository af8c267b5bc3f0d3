/*
 * Model contract for book categories: it loads the category list for a scene, pages the books of
 * one category, and submits a book exchange.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BookExChangeResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface BookStackModel extends IModel {

    /**
     * 加载书籍分类
     */
    Observable<List<BookStackBean>> loadBookStacks(int scene);

    Observable<List<BookInfoBean>> loadStackBooks(int stackId, int page, String sort);

    /**
     * Parameters travel as a loose string-to-object map.
     */
    Observable<BookExChangeResponse> exchangeBook(Map<String, Object> params);

}
