/*
 * Names the header, request parameters, event names and URL templates used by the media-upload
 * API. The two URL templates take a host through their single %s. The join failure event and the
 * contributor ingestion channel are built by suffixing EVENT_JOIN.
 */
package com.miririx.api.mediaupload.constants;

public class ApiConstants extends com.miririx.api.common.constants.ApiConstants
{

    public static final String HEADER_LANG = "lang";

    public static final String PARAM_AGE            = "age";
    public static final String PARAM_ACCESS_TOKEN   = "accessToken";
    public static final String PARAM_CONTRIBUTOR_ID = "contributorId";

    public static final String PARAM_ETHNICITY = "ethnicity";
    public static final String PARAM_FILE      = "file";
    public static final String PARAM_GENDER    = "gender";

    public static final String PARAM_RELEASE_NAME   = "release_name";
    public static final String PARAM_RELEASE_TYPE   = "release_type";

    public static final String EVENT_CREATED = "created";
    public static final String EVENT_FAILED = "failed";
    public static final String EVENT_INGESTED = "ingested";
    public static final String EVENT_JOIN = "join";

    public static String URL_MEDIA_ASSET = "%s/v1/media/asset";
    public static String URL_RELEASE_ASSET = "%s/v1/release/asset";

    /**
     * Both values are compile-time constants: "join:failed" here and "join:ContributorIngestion"
     * below.
     */
    public static final String EVENT_JOIN_FAILED = EVENT_JOIN + ":failed";
    public static final String CHANNEL_CONTRIBUTOR_INGESTION = EVENT_JOIN + ":ContributorIngestion";

}
