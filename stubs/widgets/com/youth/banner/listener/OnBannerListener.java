// Stand-in for Banner 1.4.x (com.youth.banner:banner, not served in an android.support form):
// the page click listener.
package com.youth.banner.listener;

/**
 * Told which page (0-based index into the images) was clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
