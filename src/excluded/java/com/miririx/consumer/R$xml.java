/*
 * Holds the IDs of five XML resources, each parsed by the Android component that reads that file.
 */
package com.miririx.consumer;

public final class R$xml {
    public static int bottom_bar_tabs = 2132148224;
    public static int file_paths = 2132148226;
    public static int more = 2132148232;
    public static int network_security_config = 2132148233;
    public static int searchable = 2132148234;
}
