// Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView, not served):
// the date callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked date (at midnight, local time); the view is null in this stand-in.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
