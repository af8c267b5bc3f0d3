/*
 * Starts a loader that scans for local books and reports them to the given listener, using the
 * support LoaderManager of the activity that is passed in.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.contract.StartupModel;
import com.prinelio.friendread.utils.loader.LocalBookLoadListener;
import com.prinelio.friendread.utils.loader.LocalBookLoaderCallback;

import javax.inject.Inject;

@FragmentScope
public class LocalBookModel extends BaseModel implements StartupModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LocalBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void checkPermissions(Context context, LocalBookLoadListener listener) {
        // Only a FragmentActivity has a support LoaderManager, so for any other context nothing is
        // started. Because the loader id is always 1, a second call on the same activity reuses
        // the existing loader rather than creating another one.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getSupportLoaderManager()
                    .initLoader(1, null, new LocalBookLoaderCallback(context, listener));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
