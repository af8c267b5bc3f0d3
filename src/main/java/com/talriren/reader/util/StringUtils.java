/*
 * Small string helpers for dates, blank checks, full-width conversion and space trimming that
 * treat both ASCII and ideographic spaces.
 */
package com.talriren.reader.util;

import android.support.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    /**
     * Uses the default locale and time zone, and builds a new formatter on each call.
     */
    public static String formatDate(long timeMills, String pattern) {
        Date date = new Date(timeMills);
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Only ' ' and U+3000 count as blank, so tabs or newlines make it false; an empty string gives
     * true.
     */
    public static boolean isBlank(@NonNull String str) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if ((str.charAt(i) != ' ')
                    && (str.charAt(i) != 12288))//\u3000是全角的空格
            {
                return false;
            }
        }
        return true;
    }

    public static String toFullWidth(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > ' ' && c[i] < 127) {
                // Printable ASCII 33 to 126 moves into the full-width block, e.g. 'A' (65) becomes
                // U+FF21 (65313); other characters stay as they are.
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * 去除首尾的半角和全角空格，有空格被去除时在结果前加上前缀
     */
    public static String addPrefixTrimmed(@NonNull String str, String prefix) {
        int first = 0;
        int last = str.length();
        while (first < last) {
            char currentChar = str.charAt(first);
            if (!(currentChar == ' ' || currentChar == 12288)) {
                break;
            }
            first++;
        }
        while (last > first) {
            char currentChar = str.charAt(last - 1);
            if (!(currentChar == ' ' || currentChar == 12288)) {
                break;
            }
            last--;
        }
        return (first > 0 || last < str.length()) ? (prefix + str.substring(first, last)) : str;
    }
}
