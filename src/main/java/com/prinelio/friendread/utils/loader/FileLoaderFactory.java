/*
 * Maps a loader id to a new CursorLoader: id 1 yields a TextFileLoader, any other id throws
 * IllegalArgumentException, and args is ignored.
 */
package com.prinelio.friendread.utils.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;

/**
 * 文件加载器工厂类
 */

public class FileLoaderFactory {

    /**创建Loader
     * @param context Context
     * @param id Loader的id：1表示TXT文件加载器
     * @param args 额外的参数
     * @return CursorLoader（数据库游标加载器）
     */
    public static CursorLoader createLoader(Context context, int id, Bundle args){
        CursorLoader loader = null;
        switch (id){
            case 1:
                loader = new TextFileLoader(context);
                break;
            default:
                break;
        }
        // Reached only for unknown ids, since each known case assigns a loader.
        if (loader == null){
            throw new IllegalArgumentException("The id of Loader is invalid!");
        }
        return loader;
    }
}
