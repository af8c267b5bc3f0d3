// Stand-in for PictureSelector 2.x (com.github.LuckSiege:PictureSelector; the served one is
// AndroidX): the entry point.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picker ({@code ACTION_GET_CONTENT}) from an activity or fragment and turns
 * its result into {@link LocalMedia}. The options of the last request (compress, maximum count)
 * are applied when the result is read: with compress on, each image is scaled to at most
 * 1280 px on its longer side and saved as JPEG in {@link PictureFileUtils#getCacheDir}.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    private static final int MAX_SIDE = 1280;

    /** Options of the last request, read by {@link #obtainMultipleResult}. */
    static volatile Context appContext;
    static volatile boolean compressRequested;
    static volatile int maxSelectNumRequested = 1;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Starts a request for the given media type ({@code PictureMimeType.ofImage()}). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startForResult(Intent intent, int requestCode) {
        Context context = activity != null ? activity : fragment.getActivity();
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        try {
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } catch (android.content.ActivityNotFoundException e) {
            Log.w(TAG, "no picker for " + intent.getType(), e);
        }
    }

    /** The picked images in the picker's result, or an empty list. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        int max = Math.max(1, maxSelectNumRequested);
        Context context = appContext;
        for (int i = 0; i < uris.size() && i < max; i++) {
            Uri uri = uris.get(i);
            String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            String compressed = compressRequested && context != null ? compress(context, uri, i) : null;
            result.add(new LocalMedia(path, compressed, null));
        }
        return result;
    }

    /** Writes a scaled JPEG copy of the image; null when it can't be read or written. */
    private static String compress(Context context, Uri uri, int index) {
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            File dir = PictureFileUtils.getCacheDir(context);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            } finally {
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot compress " + uri, e);
            return null;
        }
    }
}
