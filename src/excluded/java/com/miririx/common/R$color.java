/*
 * Holds the integer resource identifier of one color resource.
 */
package com.miririx.common;

public final class R$color {
    public static int common_transparent_95 = 2131099726;
}
