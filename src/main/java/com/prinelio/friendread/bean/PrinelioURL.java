/*
 * Builds app action URLs by putting a fixed scheme and host in front of a path.
 */
package com.prinelio.friendread.bean;

/**
 * The app's own action URLs (scheme and host "qigou", as DeepLinkRouter handles them), e.g.
 * qigou://qigou/invitation.
 */
public class PrinelioURL {

    private static final String ACTION_BASE = "qigou://qigou";

    private PrinelioURL() {
    }

    /** The action URL for a path that starts with a slash. */
    public static String getActionUrl(String path) {
        return ACTION_BASE + path;
    }
}
