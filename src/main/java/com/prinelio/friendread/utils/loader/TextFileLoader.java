/*
 * Queries the media store's external files table for paths ending in .txt and turns the cursor
 * into a list of existing regular files. The constructor fixes the query, the loader runs it, and
 * parseFileList then receives the cursor, as LocalBookLoaderCallback does.
 */
package com.prinelio.friendread.utils.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * TXT文件加载器
 */
public class TextFileLoader extends CursorLoader {

    private static final Uri FILE_URI = Uri.parse("content://media/external/file");
    private static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns.DATA,   // 路径
            MediaStore.Files.FileColumns.DISPLAY_NAME    // 文件名
    };

    public TextFileLoader(Context context) {
        super(context);
        initQuery();
    }

    /**
     * 初始化查询条件：即查询外部存储中的txt文件，依据文件名作排序
     */
    private void initQuery(){
        setUri(FILE_URI);
        setProjection(PROJECTION);
        setSelection(MediaStore.Files.FileColumns.DATA + " like ?");
        setSelectionArgs(new String[]{"%.txt"});
        // Descending by display name, so names later in the alphabet come first.
        setSortOrder(MediaStore.Files.FileColumns.DISPLAY_NAME + " DESC");
    }

    public void parseFileList(Cursor cursor, LocalBookLoadListener callback){
        List<File> files = new ArrayList<>();
        if (cursor == null){
            callback.onFilesLoaded(files);
            return;
        }
        File file;
        // Rewinds first because a loader may redeliver a cursor that was already read.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()){
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            if (TextUtils.isEmpty(path)){
                continue;
            }
            file = new File(path);
            // 轮询到的文件可能不存在，所以增加判断条件
            if (file.isDirectory() || !file.exists()){
                continue;
            }
            files.add(file);
        }

        if (callback != null){
            callback.onFilesLoaded(files);
        }
    }
}
