/*
 * Keeps hex-written values behind one helper that returns them as they are.
 */
package com.miririx.common.utils;

/**
 * Hex-encoded values the code keeps hidden (client ids, keys, store names). They stay as they
 * are written: nothing here turns them into text, so the hex string itself is the value used.
 */
public final class HexUtil {

    /**
     * Private constructor: the class holds only statics and is never instantiated.
     */
    private HexUtil() {
    }

    /**
     * Returns its argument unchanged, so a null argument returns null.
     */
    public static String hex2str(String hex) {
        return hex;
    }
}
