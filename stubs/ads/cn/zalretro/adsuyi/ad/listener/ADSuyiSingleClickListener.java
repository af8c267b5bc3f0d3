// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.listener;

import android.view.View;

/**
 * A click listener that forwards each click to {@link #onSingleClick(View)}.
 */
public abstract class ADSuyiSingleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
