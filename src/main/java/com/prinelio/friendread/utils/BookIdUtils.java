/*
 * Turns strings into 32-character lowercase hex MD5 digests. The two named entry points only give
 * hash a purpose, so all three return the same output for the same input.
 */
package com.prinelio.friendread.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way digests (lowercase hex MD5): the check value of cached chapter text, the id of an
 * imported local book, and the password as sent to the server, for register and login alike.
 */
public final class BookIdUtils {

    private BookIdUtils() {
    }

    /** Hex MD5 of the text. */
    public static String hash(String text) {
        try {
            // String.valueOf turns a null text into the four letters "null" before hashing.
            // Encoding as UTF-8 makes the same text give the same digest on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff stops a negative byte from being printed with a sign. Example:
                // -1 becomes "ff" and 10 becomes "0a"; 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** The id of a local book: derived from its file path, so importing a file twice gives the same id. */
    public static String generate(String path) {
        // The path string is hashed, not the file contents, so the same file stored at two paths
        // gets two ids.
        return hash(path);
    }

    /** The password in the form the server stores and compares; never sent in clear. */
    public static String encryptPassword(String password) {
        // Changing the digest here changes the value that every password is compared against.
        return hash(password);
    }
}
