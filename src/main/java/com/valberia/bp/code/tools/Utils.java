package com.valberia.bp.code.tools;

public class Utils {
    /**
     * Two upper-case hex digits a byte, e.g. {0x0A, (byte) 0xFF} gives "0AFF"; null gives "".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                builder.append(String.format("%02X", b & 0xFF));
            }
        }
        return builder.toString();
    }
}
