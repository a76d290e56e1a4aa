/*
 * Holds the integer IDs of array resources, one public static field per resource name. Code passes
 * these values to Android resource lookups such as getStringArray, and each value must match the
 * packaged resource table or the lookup fails with Resources.NotFoundException.
 */
package com.miririx.consumer;

public final class R$array {
    /**
     * IDs here rise by exactly one per field in name order, from more_iap_keys at 2130903048 to
     * search_filters_video_sort_by at 2130903068.
     */
    public static int more_iap_keys = 2130903048;
    public static int more_iap_values = 2130903049;
    public static int onboarding_carousel_section_1 = 2130903050;
    public static int onboarding_carousel_section_2 = 2130903051;
    public static int onboarding_carousel_section_3 = 2130903052;
    public static int onboarding_carousel_section_4 = 2130903053;
    public static int onboarding_carousel_sections = 2130903054;
    public static int search_filters_image_age = 2130903055;
    public static int search_filters_image_artists = 2130903056;
    public static int search_filters_image_ethnicity = 2130903057;
    public static int search_filters_image_gender = 2130903058;
    public static int search_filters_image_measurements = 2130903059;
    public static int search_filters_image_num_people = 2130903060;
    public static int search_filters_image_orientation = 2130903061;
    public static int search_filters_image_sort_by = 2130903062;
    public static int search_filters_image_type = 2130903063;
    public static int search_filters_people = 2130903064;
    public static int search_filters_usage = 2130903065;
    public static int search_filters_video_fps = 2130903066;
    public static int search_filters_video_resolution = 2130903067;
    public static int search_filters_video_sort_by = 2130903068;
}
