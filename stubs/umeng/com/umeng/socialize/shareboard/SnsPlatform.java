// Stand-in for Umeng Share (com.umeng.socialize, share-core not served): no share app is installed here, so share and sign-in answer onError.
package com.umeng.socialize.shareboard;

/**
 * One button of the share board.
 */
public class SnsPlatform {

    /** The key of the button, as given to {@code ShareAction.addButton}. */
    public String mKeyword;
}
