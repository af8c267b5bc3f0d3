/*
 * Turns an ad key into an id: its hash code as text, or a fixed fallback when the key is null or
 * empty.
 */
package com.prinelio.friendread.ad;

import android.text.TextUtils;

public class AdUtils {

    public static String generateAdId(String adKey){
        if (TextUtils.isEmpty(adKey)) {
            return "gdt_ad";
        }
        return adKey.hashCode()+"";
    }
}
