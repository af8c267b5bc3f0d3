/*
 * Tells app-wide whether less than 500 ms passed since the previous call; every call restarts the
 * clock, even a fast one.
 */
package com.prinelio.friendread.utils;

public class FastClickGuard {
    private static long lastClickTime=0;

    public static boolean isFastClick(){
        long currentTime = System.currentTimeMillis();
        boolean fast = currentTime - lastClickTime < 500;
        lastClickTime = currentTime;
        return fast;
    }
}
