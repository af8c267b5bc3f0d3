/*
 * Static file helpers for formatting byte counts, deleting and sizing directories recursively,
 * guessing a text file's charset, saving bitmaps as JPEG and reading free storage. The recursive
 * methods walk directories depth-first through listFiles. The two delete methods are synchronized
 * on the class, so they never run at the same time.
 */
package com.prinelio.friendread.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.talriren.reader.util.IOUtils;
import com.prinelio.friendread.app.AppConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {
    public static String formatFileSize(long size) {
        // Zero and negative sizes print as "0" with no unit, since log10 has no usable value
        // there.
        if (size <= 0) {
            return "0";
        }
        // The index picks the unit by powers of 1024: 1536 gives about 1.06, so index 1, 1536/1024
        // = 1.5 and "1.5 kb"; 500 gives index 0 and "500 b".
        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
        return decimalFormat.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public synchronized static void deleteRecursively(String fileName) {
        //根据路径得到File对象
        File file = new File(fileName);
        if (!file.exists()) {
            return;
        } else {
            // Children are removed first because File.delete only removes a directory once it is
            // empty.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File value : files) {
                    deleteRecursively(value.getPath());
                }
            }
            file.delete();
        }
    }

    /** The total size of the files under the file, or its own size when it is no directory. */
    public static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File value : file.listFiles()) {
            size += sizeOf(value);
        }
        return size;
    }

    public static Charset detectFileCharset(String file) {
        // GBK is the default: it stays unless a signature or a well-formed multi-byte sequence
        // shows UTF-8, and it is also kept on read errors.
        Charset charset = Charset.GBK;
        final byte[] head = new byte[3];
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            bis.mark(0);
            if (bis.read(head, 0, 3) == -1) {
                return charset;
            }
            boolean hasBom = false;
            // When the first three bytes match this signature, the file is taken as UTF-8 and the
            // scan below is skipped.
            if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                charset = Charset.UTF8;
                hasBom = true;
            }
            bis.mark(0);
            if (!hasBom) {
                // Scans the bytes after the first three and stops at the first telling one. A byte
                // of 0xF0 or more, or a 0x80–0xBF byte on its own, ends with GBK. A 0xC0–0xDF lead
                // with a valid follower is skipped. A 0xE0–0xEF lead with two followers sets
                // UTF-8. So 0xE4 0xB8 0xAD gives UTF-8, while 0xC4 0xE3 ends with GBK, and plain
                // ASCII keeps GBK.
                int loc = 0;
                while ((loc = bis.read()) != -1) {
                    if (loc >= 0xf0) {         //判断是否是utf-8的字符
                        break;
                    } else if (0x80 <= loc && loc <= 0xBf) {
                        break;
                    } else if (0xc0 <= loc && loc <= 0xdf) {
                        loc = bis.read();
                        if (0x80 <= loc && loc <= 0xBf) {    //双字节 (0xC0 - 0xDF)
                            continue;
                        } else {
                            break;
                        }
                    } else if (0xe0 <= loc && loc <= 0xef) {
                        loc = bis.read();
                        if (0x80 <= loc && loc <= 0xbf) {
                            loc = bis.read();
                            if (0x80 <= loc && loc <= 0xbf) {         //三字节 (0xE0 - 0xEF)
                                charset = Charset.UTF8; //如果三次都是utf-8的话，直接推定为UTF-8
                            }
                            break;
                        } else {
                            break;
                        }
                    }
                }
            }

        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on every path, including the early return for an empty file.
            IOUtils.close(bis);
        }
        return charset;
    }

    public synchronized static void deleteFilesExceptCurrent(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return;
        } else {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File value : files) {
                    // Everything in the directory except the entry named by
                    // AppConfig.getCurrentFileName() is deleted recursively.
                    if (!TextUtils.equals(value.getName(), AppConfig.getCurrentFileName())) {
                        deleteRecursively(value.getPath());
                    }
                }
            }
            file.delete();
        }
    }


    public static File saveBitmapAsJpeg(Bitmap bitmap, String name) throws IOException {
        final File dir = new File(AppConfig.IMAGE_SAVE_PATH);
        // Creates the save folder on first use; an existing file of the same name is overwritten
        // by the stream.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File bitmapFile = new File(AppConfig.IMAGE_SAVE_PATH, name);
        if (!bitmapFile.exists()) {
            bitmapFile.createNewFile();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(bitmapFile));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return bitmapFile;
    }

    /**
     * 获取sdcard剩余空间
     *
     * @return 剩余空间
     */
    public static long getFreeStorageSpace() {
        return Environment.getExternalStorageDirectory().getFreeSpace();
    }
}
