/*
 * Declares the model contract for the bookshelf: loading a user's shelf, updating one book on it
 * and removing a book, each as an RxJava Observable.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述:书架
 */

public interface BookShelfModel extends IModel {

    Observable<List<BookInfoBean>> loadBookShelf(String userId);

    /**
     * push is passed with the shelf update.
     */
    Observable<BaseResponse> updateBookShelf(String bookId, boolean push);

    /**
     * All four arguments are Strings, including date and isCollection.
     */
    Observable<BaseResponse> removeFromShelf(String paraId,String bookId,String date,String isCollection);
}
