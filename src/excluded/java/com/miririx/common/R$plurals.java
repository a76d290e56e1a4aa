/*
 * Holds integer resource identifiers for plural string resources that count images, selections and
 * hours or minutes of a time interval.
 */
package com.miririx.common;

public final class R$plurals {
    public static int common_image_acquisition_num_images_failed = 2131820546;
    public static int common_num_images_selected = 2131820547;
    public static int common_num_selected = 2131820548;
    public static int common_time_interval_num_hours = 2131820549;
    public static int common_time_interval_num_minutes = 2131820550;
}
