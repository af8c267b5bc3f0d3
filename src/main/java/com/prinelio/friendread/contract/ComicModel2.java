/*
 * Model contract for comic reading: it loads details, the chapter list, read limits and the parts
 * of a chapter. It also handles buying, ordering and auto-buy of parts, sends feedback, and
 * reports reading time. Each call returns an RxJava Observable, most wrapped in BaseResponse, so
 * callers subscribe and unwrap the payload.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BuyComicPartBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.ComicPartContentBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ComicModel2 extends IModel {

    Observable<BaseResponse<BookDetailsResponse>> loadComicDetails(String bookId);

    Observable<List<BookChapterBean>> loadComicChapters(String bookId);

    Observable<BaseResponse<ComicLimitBean>> loadComicLimit(String bookId);

    /**
     * Loads parts from the given URL.
     */
    Observable<List<ComicPartContentBean>> loadComicParts(String url);

    Observable<BaseResponse<BuyComicPartBean>> buyComicPart(String bookId, String userId);

    /**
     * Unlike buyComicPart, this call carries a book type and returns no payload.
     */
    Observable<BaseResponse> orderComicPart(String bookId, String userId, String bookType);

    Observable<BaseResponse> submitComicFeedback(String bookId, String subject, String body);

    Observable<BaseResponse> setComicAutoBuy(String bookId, boolean isAutoBuy);

    /**
     * Takes a timestamp for today rather than a count of seconds.
     */
    Observable<BaseResponse<ReadTimeResponse>> loadComicReadTime(long todayTimestamp);

    /**
     * The payload lists purchased parts as integers.
     */
    Observable<BaseResponse<List<Integer>>> loadPurchasedParts(String bookId);

}
