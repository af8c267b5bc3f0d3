/*
 * Declares the model contract for a single book: its details, comic limit, related book info and
 * chapters. It also covers bookmark, rating and order submissions, each as an RxJava Observable.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;

import io.reactivex.Observable;

import java.util.List;

public interface BookModel extends IModel {

    Observable<BookDetailsResponse> loadBookDetails(String bookId, String chapterId);

    Observable<ComicLimitBean> loadComicLimit(String chapterId, int charId);

    Observable<List<BookInfoBean>> loadBookInfo(String bookId);

    /**
     * sort is passed through as an int along with the book id when loading its chapters.
     */
    Observable<List<BookChapterBean>> loadChapters(String bookId, int sort);

    Observable<BaseResponse> addBookmark(String paraId,String content);

    /**
     * score is a String here, unlike ScoreModel.submitScore, which takes a float.
     */
    Observable<BaseResponse> submitBookRating(String bookId,String paraId,String remark,String score);

    Observable<BaseResponse> submitBookOrder(String paraId,String bookId,String chapterId,String cost,String type);

}
