/*
 * Plain constants only; in LocalChapterUtils the imported java.nio.charset.Charset shadows this
 * enum.
 */
package com.prinelio.friendread.utils;

/**
 * The text encodings that FileUtils tells apart in imported book files.
 */
public enum Charset {
    UTF8,
    GBK
}
