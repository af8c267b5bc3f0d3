/*
 * Builds bitmaps in two ways. One renders a ZXing QR matrix into an ARGB pixel array; the other
 * turns Base64 text into image bytes for BitmapFactory. Neither keeps state, and each call returns
 * a new Bitmap.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * Bitmap helpers for the invite pages: a QR code drawn on the device, and an image the server
 * sends as Base64 text.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A black-on-white QR code of the text, 200 dp square. */
    public static Bitmap createQrCode(Context context, String text) {
        // Example: a density of 3.0 gives 600 px and a density of 2.75 gives 550 px, so the code
        // has the same physical size on every screen.
        int size = Math.round(200 * context.getResources().getDisplayMetrics().density);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The pixels are stored row by row (index y * size + x), the layout that
                    // createBitmap expects; set modules become black.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // WriterException is checked; rethrowing it unchecked means callers have nothing to
            // catch for text that cannot be encoded.
            throw new IllegalArgumentException(e);
        }
    }

    /** Decodes Base64 image data, with or without a "data:image/...;base64," prefix; null if it is no image. */
    public static Bitmap decodeBitmap(Context context, String base64) {
        // indexOf gives -1 when there is no comma, so +1 keeps the whole string. Example:
        // "data:image/png;base64,AAAA" becomes "AAAA".
        String data = base64.substring(base64.indexOf(',') + 1);
        // Text that is not valid Base64 makes Android's decode throw IllegalArgumentException
        // rather than return null.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // Returns null when the bytes are not an image format BitmapFactory can read.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
