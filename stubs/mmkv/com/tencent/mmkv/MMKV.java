// Stand-in for MMKV 1.2.x (com.tencent.mmkv): the served mmkv-static needs its native library,
// which does not load on the JVM (Robolectric); this keeps the calls the app makes, in pure Java.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * Key-value store of the app's settings and login state. Values are kept in memory and written
 * through to a properties file under {@code <files dir>/mmkv}, so they survive a new instance and
 * a new process. Numbers and booleans are stored as text, Parcelables as the Base64 of their
 * marshalled Parcel (so a decoded Parcelable is a copy). Setting a null String or Parcelable
 * removes the key.
 */
public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    /**
     * Every value is held as text, so decodeString on a key written by encode(key, int) returns
     * its digits here, while MMKV stores numbers in binary form and does not read them back as
     * that text.
     */
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /**
     * Sets the store's directory to {@code <files dir>/mmkv} of context and returns it. Call once
     * before {@link #defaultMMKV()}; calling again (for another context) starts a new instance.
     */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        rootDir = dir.getAbsolutePath();
        defaultInstance = null;
        return rootDir;
    }

    /** The app's store. */
    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    public boolean encode(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean encode(String key, long value) {
        return put(key, Long.toString(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, Boolean.toString(value));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    /** The String under key, or null. */
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String text = values.getProperty(key);
        return text == null ? defaultValue : Boolean.parseBoolean(text);
    }

    /** The number under key, or 0. */
    public long decodeLong(String key) {
        return getLong(key, 0L);
    }

    /**
     * A copy of the Parcelable under key, made through tClass's CREATOR; null when the key is absent.
     */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text = decodeString(key);
        if (text == null) {
            return null;
        }
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            // the class itself may be package-private (a nested bean)
            field.setAccessible(true);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) field.get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    /** SharedPreferences-style read of a String. */
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    /** SharedPreferences-style read of a number; defValue when absent or not a number. */
    public synchronized long getLong(String key, long defValue) {
        String text = values.getProperty(key);
        if (text == null) {
            return defValue;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** SharedPreferences-style read of a boolean. */
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    /** SharedPreferences-style write of an int, saved at once. */
    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    /** Stores text under key (null removes it) and rewrites the file through a temporary one. */
    private synchronized boolean put(String key, String text) {
        if (text == null) {
            values.remove(key);
        } else {
            values.setProperty(key, text);
        }
        // Each write rewrites the whole store to a temporary file and renames it into place,
        // whereas MMKV appends the change to a memory-mapped file.
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
