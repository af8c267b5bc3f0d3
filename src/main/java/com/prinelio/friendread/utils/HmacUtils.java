/*
 * Signs a string with HMAC-SHA1 under a string key and returns the signature as Base64 text.
 */
package com.prinelio.friendread.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 *
 * 加密
 * */
public class HmacUtils {

    /**
     * The Base64 encodes the lowercase hex text of the MAC, not its raw bytes: 20 MAC bytes give
     * 40 hex characters, then 56 Base64 characters with no line breaks. Returns null if the
     * algorithm or the key is rejected.
     */
    public static String hmacSha1Base64(String value,String key){
        String result;
        // get an hmac_sha1 key from the raw key bytes
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        try {
            // get an hmac_sha1 Mac instance and initialize with the signing key
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            // compute the hmac on input data bytes
            byte[] rawHmac = mac.doFinal(value.getBytes());
            result = toHexString(rawHmac);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            result = null;
        }
        if (result == null) {
            return null;
        }
        try {
            // If UTF-8 were unsupported, the hex string itself would be returned.
            result = Base64.encodeToString(result.getBytes("UTF-8"),Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static  String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
                int i = 0;
                while (i < b.length) {
                        // Masking with 0xFF reads the byte as unsigned, so -1 becomes "ff"; a
                        // single digit gets a leading zero, e.g. 0x0A gives "0a", keeping two
                        // characters per byte.
                        String hex = Integer.toHexString(b[i] & 0xFF);
                        if (hex.length() == 1) {
                            sb.append('0').append(hex);
                        } else {
                            sb.append(hex);
                        }
                        i++;
                    }
        return sb.toString();
            }

}
