/*
 * Single shared store for reader appearance: theme and text size go to private preferences, night
 * mode is passed through to AppConfig, and the colour getters pick the theme to draw through
 * shownTheme. Writes use apply(), so the next read sees the new value at once while the disk write
 * happens in the background.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.mvp.ui.ReadTheme;

/**
 * Settings of the text reader: page theme, text size and night mode. Theme and text size are kept
 * in the "read_settings" SharedPreferences; night mode is the app-wide one of {@link AppConfig}.
 * While night mode is on, the colors are those of {@link ReadTheme#NIGHT} whatever the theme.
 */
public class ReadSettings {
    /** Text size in sp for a new install and for the reader's "default size" button. */
    public static final int DEFAULT_TEXT_SIZE = 18;
    private static final int MIN_TEXT_SIZE = 12;
    private static final int MAX_TEXT_SIZE = 36;

    private static final String PREFS_NAME = "read_settings";
    private static final String KEY_THEME = "read_theme";
    private static final String KEY_TEXT_SIZE = "read_text_size";

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    private static volatile ReadSettings instance;

    private final SharedPreferences preferences;

    private ReadSettings(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ReadSettings getInstance() {
        if (instance == null) {
            synchronized (ReadSettings.class) {
                if (instance == null) {
                    // Built from the application instance, so the singleton keeps no Activity
                    // alive.
                    instance = new ReadSettings(TsApplication.getsInstance());
                }
            }
        }
        return instance;
    }

    /** The chosen theme; {@link ReadTheme#DEFAULT} until one is chosen. */
    @NonNull
    public ReadTheme getTheme() {
        // The theme is stored by enum name; a name that matches no constant falls through to
        // DEFAULT instead of throwing as ReadTheme.valueOf would.
        String name = preferences.getString(KEY_THEME, null);
        if (name != null) {
            for (ReadTheme theme : ReadTheme.values()) {
                if (theme.name().equals(name)) return theme;
            }
        }
        return ReadTheme.DEFAULT;
    }

    public void setTheme(@NonNull ReadTheme theme) {
        // Stores name(), the same string the loop in getTheme compares against.
        preferences.edit().putString(KEY_THEME, theme.name()).apply();
    }

    /** The page color: the theme's, or the night one while night mode is on. */
    public int getBgColor() {
        return shownTheme().getBackgroundColor();
    }

    /** The text color: the theme's, or the night one while night mode is on. */
    public int getTextColor() {
        return shownTheme().getTextColor();
    }

    public boolean isNightMode() {
        return AppConfig.isNightMode();
    }

    public void setNightMode(boolean nightMode) {
        AppConfig.setNightMode(nightMode);
    }

    /** Text size in sp. */
    public int getTextSize() {
        // Read back as stored; DEFAULT_TEXT_SIZE is returned until setTextSize has written a
        // value.
        return preferences.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    /** Text size in sp, kept between 12 and 36. */
    public void setTextSize(int sp) {
        // Clamps to 12..36 before storing: 40 is stored as 36, 8 as 12, and 20 unchanged.
        int size = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, sp));
        preferences.edit().putInt(KEY_TEXT_SIZE, size).apply();
    }

    private ReadTheme shownTheme() {
        // Night mode wins over the chosen theme, but the chosen theme stays stored, so turning
        // night mode off brings its colours back.
        return isNightMode() ? ReadTheme.NIGHT : getTheme();
    }
}
