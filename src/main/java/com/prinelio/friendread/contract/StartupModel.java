/*
 * Declares a model contract that checks permissions for a Context and reports through a
 * LocalBookLoadListener.
 */
package com.prinelio.friendread.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.utils.loader.LocalBookLoadListener;

public interface StartupModel extends IModel {

    void checkPermissions(Context context, LocalBookLoadListener listener);

}
