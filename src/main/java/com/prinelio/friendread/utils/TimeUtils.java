/*
 * Turns timestamps into display text. Server values arrive as digit strings of seconds and pass
 * through toMillis, which returns null for anything else, so every String overload can hand its
 * input back unchanged. formatTime and formatTimestamp compare against the current clock and
 * today's local midnight. A new SimpleDateFormat is made on every call, so no formatter is shared
 * across threads, and all patterns use Locale.CHINA with the device's default time zone.
 */
package com.prinelio.friendread.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers. Times from the server are unix seconds sent as text; local times
 * (files, stored marks) are epoch milliseconds.
 */
public final class TimeUtils {

    /**
     * Interval lengths in milliseconds, the unit toMillis produces.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    /** Formats epoch milliseconds as "yyyy-MM-dd HH:mm". */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** Formats server seconds as "yyyy-MM-dd HH:mm"; text that is not a number is returned as is. */
    public static String format(String seconds) {
        Long millis = toMillis(seconds);
        return millis == null ? seconds : format(millis);
    }

    /** Formats epoch milliseconds as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** Formats server seconds as "yyyy-MM-dd"; text that is not a number (already a date) is returned as is. */
    public static String formatDate(String seconds) {
        Long millis = toMillis(seconds);
        return millis == null ? seconds : formatDate(millis);
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        // The caller's formatter decides the pattern, locale and time zone.
        return format.format(date);
    }

    /** Parses text with the given format; null when it does not match. */
    public static Date parseDate(String text, SimpleDateFormat format) {
        try {
            // parse reads from the start of the text and may ignore trailing characters, so only a
            // bad beginning gives null.
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Full years from the birth date to today; 0 for no date or a date in the future. */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // The year difference drops by one while this year's birthday has not come yet: someone
        // born in June and checked in May of a year 24 years later gets 23.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A future birth date makes the difference negative, so it is clamped to 0.
        return Math.max(0, age);
    }

    /**
     * How long ago server seconds were, for lists: "刚刚", "N分钟前", "N小时前", "N天前" within a
     * month, else the date. Text that is not a number is returned as is.
     */
    public static String formatTime(String seconds) {
        Long millis = toMillis(seconds);
        if (millis == null) {
            return seconds;
        }
        // A time slightly in the future gives a negative ago, which is below MINUTE and shows as
        // 刚刚.
        long ago = System.currentTimeMillis() - millis;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            // Integer division rounds down: 150 seconds ago gives 2分钟前, and 90 minutes ago gives
            // 1小时前.
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        // Thirty days or more falls back to the plain date.
        return formatDate(millis);
    }

    /** Server seconds as "HH:mm" when today, else "yyyy-MM-dd HH:mm". Text that is not a number is returned as is. */
    public static String formatTimestamp(String seconds) {
        Long millis = toMillis(seconds);
        if (millis == null) {
            return seconds;
        }
        // Times from today drop the date and show only hours and minutes, while yesterday's show
        // the full date and time.
        return isToday(millis) ? new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis)) : format(millis);
    }

    /** Whether epoch milliseconds fall on today's date. */
    public static boolean isToday(long millis) {
        long start = getTodayStartTime();
        // Half-open range starting at midnight, so the next midnight itself counts as tomorrow.
        return millis >= start && millis < start + DAY;
    }

    /** Epoch milliseconds of today's midnight. */
    public static long getTodayStartTime() {
        Calendar today = Calendar.getInstance();
        // The current date and time zone are kept; only the time of day is reset to zero.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    private static Long toMillis(String seconds) {
        // isDigitsOnly rejects signs, decimals and dashed dates; digits too many for a long make
        // parseLong throw, which is caught as null.
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return null;
        }
        try {
            return Long.parseLong(seconds) * 1000;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
