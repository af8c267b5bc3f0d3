// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A self-rendered ad view showing the platform icon; the view itself takes the clicks.
 */
public class ADSuyiWebClickView extends RelativeLayout {

    public ADSuyiWebClickView(Context context, int platformIconRes, boolean showPlatformIcon) {
        super(context);
    }

    public View getClickView() {
        return this;
    }

    public void release() {
    }
}
