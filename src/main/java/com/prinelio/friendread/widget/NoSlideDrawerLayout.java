/*
 * A DrawerLayout locked closed from construction so users cannot swipe it open. Code opens or
 * closes one drawer view registered with setDrawer, and both calls return this for chaining.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 禁止触摸滑动打开DrawerLayout
 */
public class NoSlideDrawerLayout extends DrawerLayout {

    private View drawerView;

    public NoSlideDrawerLayout(@NonNull Context context) {
        super(context);
        lockDrawer();
    }

    public NoSlideDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lockDrawer();
    }

    private void lockDrawer() {
        // The lock blocks only user gestures; openDrawer and closeDrawer called from code still
        // move the drawer.
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
    }

    public DrawerLayout setDrawer(View drawerView) {
        this.drawerView = drawerView;
        return this;
    }

    public DrawerLayout setDrawerOpen(boolean isOpen) {
        // Does nothing until setDrawer has supplied a view.
        if (drawerView != null) {
            if (isOpen)
                openDrawer(drawerView);
            else
                closeDrawer(drawerView);
        }
        return this;
    }
}
