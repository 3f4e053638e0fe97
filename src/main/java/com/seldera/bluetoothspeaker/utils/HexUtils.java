package com.seldera.bluetoothspeaker.utils;

/**
 * Byte arrays as hex text, two lower-case digits a byte: {0x02, 0x01, 0x40} gives "020140".
 */
public class HexUtils {

    /**
     * Two lowercase digits per byte. A null array throws a NullPointerException from the loop.
     */
    public static String bytes2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte into 0 to 255, so -1 prints as "ff" rather
            // than "ffffffff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
