/*
 * Holds integer resource identifiers for array resources, such as state lists, category ids and
 * names, and supported countries and languages. Code looks each one up by its field name.
 */
package com.miririx.common;

public final class R$array {
    public static int ca_states = 2130903040;
    public static int gdpr_regions = 2130903043;
    public static int image_category_ids = 2130903045;
    public static int image_category_names = 2130903046;
    public static int image_category_string_res_name = 2130903047;
    public static int supported_countries = 2130903069;
    public static int supported_languages = 2130903070;
    public static int us_states = 2130903071;
    public static int video_category_ids = 2130903072;
    public static int video_category_names = 2130903073;
    public static int video_category_string_res_name = 2130903074;
}
