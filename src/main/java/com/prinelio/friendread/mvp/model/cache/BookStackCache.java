/*
 * Declares an RxCache provider that wraps a book-stack list observable and keeps its result for
 * two minutes, keyed by the dynamic key and evictable through the evict provider.
 */
package com.prinelio.friendread.mvp.model.cache;

import com.prinelio.friendread.bean.BookStackBean;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface BookStackCache {

    @LifeCache(duration = 2L, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<BookStackBean>>> bookStack(Observable<List<BookStackBean>> book, DynamicKey loadStrategy, EvictProvider key);
}
