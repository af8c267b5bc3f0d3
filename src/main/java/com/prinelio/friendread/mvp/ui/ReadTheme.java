/*
 * Defines the reader's colour themes. Each theme pairs a page background with a text colour, both
 * resolved from colour resources through the application context when the enum loads. findByColors
 * maps a stored background and text pair back to a theme by scanning the constants in declaration
 * order.
 */
package com.prinelio.friendread.mvp.ui;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.qigou.reader.R;
import com.prinelio.friendread.app.TsApplication;

public enum ReadTheme {
    WHITE(TsApplication.getsInstance(),  R.color.read_theme_white_page_background, R.color.read_theme_white_text),
    AMBER(TsApplication.getsInstance(), R.color.read_theme_amber_page_background, R.color.read_theme_amber_text),
    GREEN(TsApplication.getsInstance(), R.color.read_theme_green_page_background, R.color.read_theme_green_text),
    BROWN(TsApplication.getsInstance(), R.color.read_theme_brown_page_background, R.color.read_theme_brown_text),
    BLACK(TsApplication.getsInstance(), R.color.read_theme_black_page_background, R.color.read_theme_black_text),
    NIGHT(TsApplication.getsInstance(), R.color.read_theme_night_page_background, R.color.read_theme_night_text),
    /**
     * DEFAULT reuses WHITE's two colours, so findByColors with those colours always returns WHITE,
     * which is declared first, and never DEFAULT.
     */
    DEFAULT(TsApplication.getsInstance(), R.color.read_theme_white_page_background, R.color.read_theme_white_text);
    private int backgroundColor;
    private int textColor;

    /**
     * Colours are resolved once, when the enum class initialises, so TsApplication.getsInstance()
     * must already return a context the first time ReadTheme is touched.
     */
    ReadTheme(Context context, @ColorRes int backgroundColorResId, @ColorRes int textColorResId) {
        this.backgroundColor = ContextCompat.getColor(context, backgroundColorResId);
        this.textColor = ContextCompat.getColor(context, textColorResId);
    }

    @Nullable
    public static ReadTheme findByColors(int backgroundColor, int textColor) {
        for (ReadTheme readTheme : values()) {
            if (readTheme.backgroundColor == backgroundColor && readTheme.textColor == textColor) {
                return readTheme;
            }
        }
        return null;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
