/*
 * Model side of the bookshelf contract: each operation returns an RxJava Observable, so callers
 * receive results or errors through the stream rather than as a return value.
 */
package com.prinelio.friendread.feature.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Model contract for the bookshelf: saved books, books by category and removal.
 */
public interface BookrackModel extends IModel {

    Observable<List<CollBookBean>> loadCollBooks();

    /**
     * Takes a String named adType and emits a list of BookInfoBean for it.
     */
    Observable<List<BookInfoBean>> loadBooksByCategory(String adType);

    /**
     * Emits a server response for the delete request.
     */
    Observable<BaseResponse> deleteBook(String bookId);

}
