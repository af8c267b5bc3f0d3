/*
 * Callbacks for a component being shown, hidden, or toggled with a boolean.
 */
package com.prinelio.friendread;

public interface VisibilityListener {
    void onShown();

    void onHidden();

    void onVisibilityChanged(boolean isVisibility);
}
