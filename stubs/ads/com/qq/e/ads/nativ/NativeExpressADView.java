// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): loads always answer "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of one loaded native express ad. Never created by the stand-in, since no ad is served.
 */
public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }
}
