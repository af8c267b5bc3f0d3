/*
 * Turns local files chosen for import into CollBookBean records and saves them through DBManger,
 * or deletes chosen files from disk. Both take an ArraySet of files and act at once on the calling
 * thread, without going through ContentModel.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.support.v4.util.ArraySet;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.contract.ContentModel;
import com.prinelio.friendread.contract.ContentView;
import com.prinelio.friendread.utils.BookIdUtils;
import com.prinelio.friendread.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/***
 *
 * 本地书籍导入页面
 *
 */

@ActivityScope
public class ImportBookPresenter extends BasePresenter<ContentModel, ContentView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ImportBookPresenter(ContentModel model, ContentView rootView) {
        super(model, rootView);
    }


    /**
     * Files that no longer exist are skipped, so the list can be shorter than the set. The id is
     * generated from the absolute path. The name is the file name with every ".txt" removed, so
     * "a.txt" gives "a". Other fields get fixed starting values, such as type "0", part 1 and page
     * 0, and the update time is formatted from the file's last-modified time.
     */
    private List<CollBookBean> buildCollBooks(ArraySet<File> array) {
        List<CollBookBean> books = new ArrayList<>(array.size());
        for (File file : array) {
            if (!file.exists()) {
                continue;
            }
            CollBookBean collBook = new CollBookBean();

            collBook.setBook_id(BookIdUtils.generate(file.getAbsolutePath()));
            collBook.setBook_name(file.getName().replace(".txt", ""));
            collBook.setBook_author("");
            collBook.setBook_introduction("无");
            collBook.setPathLocal(file.getAbsolutePath());
            collBook.setType("0");
            collBook.setUpdate_time(TimeUtils.format(file.lastModified()));
            collBook.setPart_id(1);
            collBook.setPart_page(0);
            books.add(collBook);
        }
        return books;
    }

    public void saveImportedBooks(ArraySet<File> imports) {
        List<CollBookBean> books = buildCollBooks(imports);
        // 插入或者刷新数据

        DBManger.getInstance().saveCollBooks(books);
        books.clear();
    }

    /**
     * Deletes each listed file that exists and then empties the caller's set, so the caller is
     * left holding an empty set.
     */
    public void deleteFiles(ArraySet<File> importItems) {
        for (File file : importItems) {
            if (file.exists()) {
                file.delete();
            }
        }
        importItems.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
