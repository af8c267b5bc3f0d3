/*
 * Model contract for the text reader: it loads book details, chapter lists and chapter content,
 * saves the chapter push setting, adds books to the shelf, and reports reading time and read
 * position. Every call returns an RxJava Observable, some wrapped in BaseResponse.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.List;

public interface ReadBookModel extends IModel {

    Observable<BaseResponse> saveChapterSetting(String bookId, boolean push);

    /**
     * Takes elapsed reading seconds, unlike the comic contract's timestamp for today.
     */
    Observable<BaseResponse<ReadTimeResponse>> loadReadTime(long readSeconds);

    /**
     * The chapter argument may be null.
     */
    Observable<BookChapterContentBean> loadChapterContent(String bookId, @Nullable BookChapterBean bean);

    /**
     * Chapters are fetched by book id only.
     */
    Observable<List<BookChapterBean>> loadChapters(String bookId, int position, String sourceId, String adNum);

    Observable<BaseResponse> addToBookshelf(String bookId, String device, String number, String page);

    Observable<BookDetailsResponse> loadBookDetails(String bookId);

    Observable<BaseResponse> submitReadRecord(String bookId, long chapter, int page);

}
