/*
 * Static construction methods for the file browsing part of the app. They build a FileStack, an
 * empty File list, and a FileSystemAdapter around a given list. All three carry FragmentScope,
 * while the other modules here use ActivityScope.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.FragmentScope;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import java.io.File;
import java.util.ArrayList;

public abstract class FileModule {


    @FragmentScope
    static FileStack provideFileStack() {
        // A new FileStack on each call; FileStackFactory calls this method.
        return new FileStack();
    }


    @FragmentScope
    static ArrayList<File> provideFileList() {
        return new ArrayList<>();
    }


    @FragmentScope
    static FileSystemAdapter provideFileSystemAdapter(ArrayList<File> list) {
        return new FileSystemAdapter(list);
    }
}
