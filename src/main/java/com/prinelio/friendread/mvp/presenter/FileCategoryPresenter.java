/*
 * Lets the user walk the external storage tree to pick text files, listing each directory into the
 * injected FileSystemAdapter and showing its path in the view. Going into a directory pushes a
 * snapshot of the current level (path, listed files, scroll position) onto the shared FileStack.
 * navigateBack pops that snapshot and restores the level without reading the disk again. Listings
 * hold only entries that pass TextFileFilter, sorted by FileNameComparator.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.os.Environment;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.contract.PromptView;
import com.prinelio.friendread.contract.ReaderModel2;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/***
 *
 * 本地书籍导入页面
 *
 */

@FragmentScope
public class FileCategoryPresenter extends BasePresenter<ReaderModel2, PromptView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    FileStack fileStack;
    @Inject
    FileSystemAdapter fileSystemAdapter;


    @Inject
    public FileCategoryPresenter(ReaderModel2 model, PromptView rootView) {
        super(model, rootView);
    }


    /**
     * Starts at the external storage root without pushing a snapshot of what was shown before.
     */
    public void browseRootDirectory() {
        File rootDirectory = Environment.getExternalStorageDirectory();
        listDirectory(rootDirectory);
    }

    public void navigateBack(int homeAsUpId) {
        // An empty stack yields null, which leaves the current listing as it is.
        FileStack.FileSnapshot snapshot = fileStack.pop();
        if (snapshot == null) {
            return;
        }

        fileSystemAdapter.getInfos().clear();
        fileSystemAdapter.getInfos().addAll(snapshot.files);
        fileSystemAdapter.notifyDataSetChanged();
        mRootView.showPath(snapshot.filePath);
        // The view scrolls by the saved offset less its current one (homeAsUpId, the offset of the
        // deeper level), so it shows this level where it was left.
        mRootView.scrollListBy(snapshot.scrollOffset - homeAsUpId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    public void browseWithHistory(File file, String currentPath, int firstVisibleItem) {
        FileStack.FileSnapshot snapshot = new FileStack.FileSnapshot();
        snapshot.filePath = currentPath;
        // The listed files are copied because listDirectory clears the adapter's list next;
        // keeping a reference to that list would leave the snapshot empty.
        snapshot.files = new ArrayList<>(fileSystemAdapter.getInfos());
        // firstVisibleItem is stored as the scroll offset that navigateBack later subtracts its
        // argument from.
        snapshot.scrollOffset = firstVisibleItem;
        fileStack.push(snapshot);

        listDirectory(file);
    }

    private void listDirectory(File directory) {
        mRootView.showPath(application.getString(R.string.nb_file_path, directory.
                getPath()));
        File[] currentFiles = directory.listFiles(new TextFileFilter());
        // listFiles returns null for an unreadable path, so an empty listing is used instead.
        if (currentFiles == null) {
            currentFiles = new File[0];
        }
        // Arrays.asList wraps the array in a fixed-size list, and sorting in place is allowed on
        // it.
        List<File> files = Arrays.asList(currentFiles);
        Collections.sort(files, new FileNameComparator());

        // The adapter's own list is emptied and refilled rather than replaced, so the adapter
        // keeps the same list object.
        fileSystemAdapter.getInfos().clear();
        fileSystemAdapter.getInfos().addAll(files);
        fileSystemAdapter.notifyDataSetChanged();
    }

    /**
     * Puts directories before files, and otherwise orders by name ignoring case: directory "zeta"
     * sorts before file "Alpha.txt", and file "a.txt" sorts before "B.txt".
     */
    public class FileNameComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            if (file1.isDirectory() && file2.isFile()) {
                return -1;
            }
            if (file2.isDirectory() && file1.isFile()) {
                return 1;
            }
            return file1.getName().compareToIgnoreCase(file2.getName());
        }
    }

    /**
     * Accepts an existing entry only if its name does not start with a dot. A directory is kept if
     * list() returns at least one name. A file must be non-empty and end in ".txt", with case
     * counting, so "Book.TXT" is left out. A directory whose children would all be filtered out
     * still passes, since only the raw count is checked.
     */
    public class TextFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            if (file != null && file.exists()) {
                // 过滤点文件
                if (file.getName().startsWith(".")) {
                    return false;
                }

                // 过滤空文件夹
                String[] children = file.isDirectory() ? file.list() : null;
                if (file.isDirectory() && (children == null || children.length == 0)) {
                    return false;
                }

                return file.isDirectory() || file.length() != 0 && file.getName()
                        .endsWith(".txt");
            }
            return false;
        }
    }
}
