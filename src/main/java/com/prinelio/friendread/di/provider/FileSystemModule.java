/*
 * Declares, for a fragment-scoped graph, an empty File list and a FileSystemAdapter built over the
 * list passed to it.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import java.io.File;
import java.util.ArrayList;

public abstract class FileSystemModule {


    @FragmentScope
    static ArrayList<File> provideFileList() {
        return new ArrayList<>();
    }

    @FragmentScope
    static FileSystemAdapter provideFileSystemAdapter(ArrayList<File> list) {
        return new FileSystemAdapter(list);
    }
}
