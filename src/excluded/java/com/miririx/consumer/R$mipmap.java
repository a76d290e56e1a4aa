/*
 * Holds launcher icon mipmap IDs: the plain icon plus adaptive, background, foreground and
 * monochrome layers.
 */
package com.miririx.consumer;

public final class R$mipmap {
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_adaptive = 2131755009;
    public static int ic_launcher_background = 2131755010;
    public static int ic_launcher_foreground = 2131755011;
    public static int ic_launcher_monochrome = 2131755012;
}
