/*
 * View contract for the search screen: it shows hot books, results under a header, and empty and
 * error states. It also opens a book-request dialog for a given name and author.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.response.SearchRespose;

import java.util.List;

public interface SearchView extends IView {

    void showHotBooksError();

    void showEmptyResult();

    void showNetworkError();

    void finishRefresh();

    void showSearchResult(SearchRespose bean);

    void showHotBooks(List<BookInfoBean> beans);

    void showBooks(List<BookInfoBean> beans, String header);

    void showBookRequestDialog(String bookName, String author);

}
