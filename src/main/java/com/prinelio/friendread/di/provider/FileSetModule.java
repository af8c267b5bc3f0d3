/*
 * Returns a new empty ArraySet of files on every call, and carries no scope annotation.
 */
package com.prinelio.friendread.di.provider;

import android.support.v4.util.ArraySet;

import java.io.File;

public abstract class FileSetModule {


    static ArraySet<File> provideFileSet() {
        return new ArraySet<>();
    }
}
