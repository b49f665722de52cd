/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lowercase hex; null input hashes like the
 * empty string.
 */
package com.pos.distribution.manager.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Of {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 返回字符串（UTF-8）的 MD5，32 位小写十六进制，例如 "abc" → "900150983cd24fb0d6963f7d28e17f72"
     */
    public static String MD5Encode(String origin) {
        if (origin == null) {
            origin = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(origin.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The high nibble goes first, and the mask undoes sign extension. For example,
                // byte 0xA5 (-91) gives HEX[10] then HEX[5], which is "a5".
                sb.append(HEX[(b >> 4) & 0x0f]);
                sb.append(HEX[b & 0x0f]);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this path is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
