/*
 * Encrypts and decrypts strings with AES in CBC mode under a fixed key and IV, carrying the
 * ciphertext as Base64 text. The cipher is requested with NoPadding, so fullZore fills the key, IV
 * and plaintext with zero bytes to whole blocks, and decryption relies on trim to drop that fill.
 * Each call builds its own Cipher, and both core methods catch every exception and return ""
 * instead.
 */
package com.pos.distribution.manager.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Aes
 */

public class AesUtils {
    /**
     * After zero-filling, the key bytes must be 16, 24 or 32 long, or init throws and the caller
     * gets "".
     */
    private static final String SecretKey = "<AES_SECRET_KEY>";
    private static final String IVKEY = "<AES_IV_STRING_>";

    /**
     * aes加密
     *
     * @param content
     * @return
     */
    public static String encrypt(String content) {
        try {
            //指定加密的算法、工作模式和填充方式
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            SecretKeySpec secretKeySpec = new SecretKeySpec(fullZore(SecretKey, blockSize), "AES");
            IvParameterSpec iv = new IvParameterSpec(fullZore(IVKEY, blockSize));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            // NoPadding accepts only whole blocks, which fullZore guarantees.
            byte[] encrypted = cipher.doFinal(fullZore(content, blockSize));
            // Base64.DEFAULT ends the text with a newline, and trim removes it.
            return new String(Base64.encode(encrypted, Base64.DEFAULT)).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * aes解密
     *
     * @param content
     * @return
     */
    public static String decrypt(String content) {
        try {
            //指定加密的算法、工作模式和填充方式
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            SecretKeySpec secretKeySpec = new SecretKeySpec(fullZore(SecretKey, blockSize), "AES");
            IvParameterSpec iv = new IvParameterSpec(fullZore(IVKEY, blockSize));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            byte[] encrypted = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            // Zero fill decodes to NUL characters, which trim strips, along with any real leading
            // or trailing whitespace.
            return new String(encrypted).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /***
     * 处理方式为补0
     * @param text
     * @return
     */
    public static byte[] fullZore(String text, int blockSize) {
        byte[] dataBytes = text.getBytes();
        int plaintextLength = dataBytes.length;
        if (plaintextLength % blockSize != 0) {
            // Example: 5 bytes with block 16 gives 5 + (16 - 5) = 16, 16 bytes stays 16, and 0
            // bytes gives an empty array.
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        }
        byte[] plaintext = new byte[plaintextLength];
        System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
        return plaintext;
    }


    /***
     * AES加密
     * @param plainText
     * @return
     */
    public static String AESEncryption(String plainText) {
        String encryptStr = null;
        try {
            encryptStr = encrypt(plainText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptStr;
    }

    /**
     * AES解密
     *
     * @param encryptData
     * @return
     */
    public static String AESDecryption(String encryptData) {
        String decryptString = "";
        try {
            // A null argument throws here and is caught, so the result is "".
            decryptString = decrypt(encryptData.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptString.trim();
    }
}
