/*
 * Wraps a newly created dialog fragment so that callers can configure it through getFragment. Each
 * create call makes a new instance, and the factory holds only that one and always returns it.
 */
package com.prinelio.friendread.utils;

import com.prinelio.friendread.widget.dialog.BaseDialog;

/**
 * Creates a pop-up of the given BaseDialog class (through its no-argument constructor, as
 * fragments need), ready to be filled in and shown.
 */
public final class DialogFactory {

    private final BaseDialog fragment;

    private DialogFactory(BaseDialog fragment) {
        this.fragment = fragment;
    }

    public static DialogFactory create(Class<? extends BaseDialog> dialogClass) {
        try {
            // newInstance needs an accessible no-argument constructor; when that fails, the error
            // becomes an IllegalArgumentException that names the class.
            return new DialogFactory(dialogClass.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + dialogClass.getName(), e);
        }
    }

    public BaseDialog getFragment() {
        return fragment;
    }
}
