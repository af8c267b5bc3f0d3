/*
 * Declares RxCache providers for two responses: a comic limit record kept for two hours and a book
 * details response kept for two minutes. Each takes the source observable, a dynamic key and an
 * evict provider, and returns the data wrapped in a Reply.
 */
package com.prinelio.friendread.mvp.model.cache;

import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.concurrent.TimeUnit;

public interface ComicBookCache {

    @LifeCache(duration = 2L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<ComicLimitBean>> comicLimit(Observable<ComicLimitBean> book, DynamicKey loadStrategy, EvictProvider key);

    @LifeCache(duration = 2L, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BookDetailsResponse>> bookDetails(Observable<BookDetailsResponse> book, DynamicKey loadStrategy, EvictProvider key);
}
