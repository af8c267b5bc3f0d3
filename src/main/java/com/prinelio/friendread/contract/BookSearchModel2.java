/*
 * Declares the model contract for book search, either by keyword with page and sort, or by a
 * free-form map of filter values.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BookInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 描述:书籍搜索
 */

public interface BookSearchModel2 extends IModel {

    Observable<List<BookInfoBean>> searchBooks(String key, int page, int sort);

    Observable<List<BookInfoBean>> searchBooksByFilter(Map<String, Object> filterMap);

}
