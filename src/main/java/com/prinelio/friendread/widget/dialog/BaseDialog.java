/*
 * Gives the app's dialog fragments one setup path. onCreateView inflates the subclass layout
 * without attaching it, and onViewCreated then calls initView. By then getView() returns that
 * layout, so initView can look views up. loadDialog tags the fragment with the subclass's simple
 * name.
 */
package com.prinelio.friendread.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's small pop-ups: a dialog fragment that inflates getLayoutId(), hands the views
 * to initView, and is shown over an activity with loadDialog.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false lets the fragment attach the view itself; the container only supplies layout
        // parameters.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    /** Finds a view of the dialog's layout; valid from initView on. */
    protected View findViewById(int id) {
        // getView() is null before onCreateView returns and after the view is destroyed, so a call
        // at those times throws.
        return getView().findViewById(id);
    }

    /** Shows the dialog over the activity. */
    public void loadDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
