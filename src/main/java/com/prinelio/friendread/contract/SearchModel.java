/*
 * Model contract for search: hot books, paged keyword search, recommendations, saving a searched
 * title with its author, and clearing history.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.response.SearchRespose;

import io.reactivex.Observable;

import java.util.List;

public interface SearchModel extends IModel {

    Observable<List<BookInfoBean>> loadHotBooks();

    /**
     * Takes a type string alongside the keyword, plus a page number and page size.
     */
    Observable<List<BookInfoBean>> searchBooks(String keyword, String type, int page, int pageSize);

    Observable<SearchRespose> loadSearchRecommend();

    /**
     * The data type is passed as an int alongside the name and author.
     */
    Observable<BaseResponse> saveSearchKeyword(String bookName, String author, int dataType);

    Observable<BaseResponse> clearSearchHistory();

}
