/*
 * Contract for items with an index, a count and a checked flag.
 */
package com.prinelio.friendread;

public interface CheckableItem {

    int getIndex();
    int getCount();

    void setChecked(boolean checked);

    boolean isChecked();
}
