// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.expose;

import android.view.View;

/**
 * Watches an ad view for exposure. No ad is ever shown here, so the check never fires.
 */
public class ADSuyiExposeChecker {

    public ADSuyiExposeChecker(ADSuyiExposeListener listener) {
    }

    public void startExposeCheck(View view) {
    }

    public void releaseExposeCheck() {
    }
}
