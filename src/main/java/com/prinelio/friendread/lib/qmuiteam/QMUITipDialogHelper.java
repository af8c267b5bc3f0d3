/*
 * Builds a loading-style QMUITipDialog for an activity or a fragment and ties its dismissal to
 * that owner's lifecycle. A factory method creates the dialog, then a TipDialogWrapper whose bind
 * method wraps it in a DefaultLifecycleObserver registered on the owner; the wrapper forwards
 * show, dismiss and getDialog to that observer. The observer holds the dialog through a
 * SoftReference and dismisses it on ON_DESTROY. A wrapper must be bound before any other call,
 * because its control is null until then.
 */
package com.prinelio.friendread.lib.qmuiteam;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.ref.SoftReference;

public class QMUITipDialogHelper {

    public interface TipDialogControl {

        void dismiss();

        void show();
        Dialog getDialog();
    }

    private static class DefaultLifecycleObserver implements LifecycleObserver, TipDialogControl{

        private final static String TAG = DefaultLifecycleObserver.class.getSimpleName();

        /**
         * Under memory pressure the dialog may be collected, after which getDialog returns null
         * and show and dismiss do nothing.
         */
        private SoftReference<Dialog> dialogRef;

        public DefaultLifecycleObserver(Dialog dialog) {
            dialogRef = new SoftReference<>(dialog);
        }

        @Override
        public Dialog getDialog() {
            return dialogRef.get();
        }

        @Override
        public void dismiss() {
            Log.i(TAG, " 取消dialog "+ getDialog());
            Dialog dialog = getDialog();
            // The reference is cleared only after an actual dismiss, so a dialog that was never
            // shown stays referenced and can still be shown later.
            if(dialog != null && dialog.isShowing() ){
                dialog.dismiss();
                dialogRef.clear();
            }
        }

        /**
         * Invoked by the lifecycle of the owner this observer was added to, so an open dialog
         * closes when that activity or fragment is destroyed.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy(){
            Log.i(TAG," ondestory 取消 dialog");
            dismiss();
        }

        @Override
        public void show() {
            Log.i(TAG, " 显示dialog "+ getDialog());
            Dialog dialog = getDialog();
            // The isShowing check turns repeated show calls into no-ops.
            if(dialog != null && !dialog.isShowing() ){
                dialog.show();
            }
        }
    }


    public static class TipDialogWrapper implements TipDialogControl {

        public TipDialogWrapper bindFragment(Dialog tipDialog, Fragment fragment){
            DefaultLifecycleObserver observer = new DefaultLifecycleObserver(tipDialog);
            // Replaces any earlier control, while the earlier observer stays registered on its
            // owner.
            control = observer;
            fragment.getLifecycle().addObserver(observer);
            return this;
        }

        private TipDialogControl control;


        @Override
        public void dismiss() {
            control.dismiss();
        }

        @Override
        public void show() {
            control.show();
        }

        public TipDialogWrapper bindActivity(Dialog tipDialog, FragmentActivity activity) {
            DefaultLifecycleObserver observer = new DefaultLifecycleObserver(tipDialog);
            control = observer;
            activity.getLifecycle().addObserver(observer);
            return this;
        }

        @Override
        public Dialog getDialog() {
            return control.getDialog();
        }
    }

    public static TipDialogWrapper createForFragment(Fragment fragement){
        // The fragment's host activity is the dialog's context, so the fragment must be attached
        // when this runs.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(fragement.getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        QMUITipDialog dialog = builder.create(false);
        TipDialogWrapper wrapper = new TipDialogWrapper();
        wrapper.bindFragment(dialog, fragement);
        return wrapper;
    }

    public static TipDialogWrapper createForActivity(FragmentActivity activity){
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(activity);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        QMUITipDialog dialog = builder.create(false);
        TipDialogWrapper wrapper = new TipDialogWrapper();
        wrapper.bindActivity(dialog, activity);
        return wrapper;
    }
}
