/*
 * Hashes text with MD5 and turns the 16-byte digest into hex; a null text throws at getBytes.
 */
package com.obrenia.helper.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a UTF-8 string as 32 lower-case hex digits.
 */
public class Md5Util {

    public static String encodeByMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff widens the signed byte to 0–255, so each byte gives exactly two digits;
                // %02x keeps the leading zero, e.g. 10 as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected here; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
