package com.prinelio.friendread.mvp.presenter;

import io.reactivex.functions.Function;

/**
 * Hands each emitted value to the reader presenter and passes it on unchanged.
 */
public final class ReaderUpdateFunction implements Function {
    /**
     * The function has no state, so one shared instance serves every stream.
     */
    public static final ReaderUpdateFunction INSTANCE = new ReaderUpdateFunction();

    private ReaderUpdateFunction() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Every upstream item must be a Long; any other type throws ClassCastException and ends
        // the stream.
        Long value = (Long) o;
        ReaderPresenter.identityLong(value);
        return value;
    }
}
