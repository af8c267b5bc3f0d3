/*
 * Bridges a LoaderManager to the TXT scan: the factory builds the loader by id, and the finished
 * cursor goes to TextFileLoader.parseFileList, which reports files to the stored listener.
 */
package com.prinelio.friendread.utils.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

/**
 * <p>描述：文件加载器回调类<br>
 */
public class LocalBookLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Weak, so a pending loader does not keep the context alive; once collected, get() hands null
     * to the factory.
     */
    protected WeakReference<Context> contextRef;
    /**
     * 书籍加载监听器
     */
    protected LocalBookLoadListener callback;

    /**
     * 构造方法，直接传入Context
     *
     * @param context Context
     */
    public LocalBookLoaderCallback(Context context, LocalBookLoadListener callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return FileLoaderFactory.createLoader(contextRef.get(), id, args);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        ((TextFileLoader)loader).parseFileList(data, callback);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
