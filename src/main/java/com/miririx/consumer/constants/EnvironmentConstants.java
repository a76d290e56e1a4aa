package com.miririx.consumer.constants;

import com.miririx.common.enums.EnvironmentEnum;
import com.miririx.common.utils.HexUtil;

/**
 * Shared environment settings for the consumer app; every other class reads these fields rather
 * than its own copies.
 */
public class EnvironmentConstants {

    /**
     * A compile-time constant, so it is inlined into callers; change it only alongside a rebuild
     * of every class that reads it.
     */
    public static final boolean IS_IMPERSONATE = false;
    public static final EnvironmentEnum ENVIRONMENT = EnvironmentEnum.PROD;

    public static final String IMPERSONATE_USERNAME = "";
    public static final String IMPERSONATE_PASSWORD = "";

    /**
     * These are set by a method call, not constant expressions, so they are computed once when the
     * class is initialized and are not inlined.
     */
    public static final String DATA_DOM_KEY = HexUtil.hex2str("314131303937413830364330333435314433363630354244393138373943");
    public static final String OAUTH_CLIENT_ID = HexUtil.hex2str("3034383935616137636566643736313835323732");
    public static final String OAUTH_SECRET = HexUtil.hex2str("36383464366165366364333733656235386138633333336538306365323838643630306666636139");
    public static final String NEWRELIC_TOKEN = HexUtil.hex2str("414134643539393466336331353365306533613730646436383137653432663464663562663031336232");
    public static final String SEGMENT_TOKEN = HexUtil.hex2str("73506e57715936393634664b713261796a45656d443070686751646643645a7a");
    public static final String LAUNCH_DARKLY_TOKEN = HexUtil.hex2str("6d6f622d36393465643432392d303965342d343466342d393063382d353134396661653165656230");
    public static final String HIGH_TOUCH_TOKEN = HexUtil.hex2str("39396461373661353632313536636565623639333939336462346637373664623432396466346430643935623238313230646530663561393234666631623238");


    // Host Endpoints: each is a path under one root, the host setting (see setHostRoot).
    public static String HOST_PUBLIC_API;
    public static String HOST_STUDIO_API;
    public static String OAUTH_DOMAIN;
    public static String HOST_ACCOUNTS;
    public static String HOST_WEBSITE;
    /** The image and video files. */
    public static String HOST_CDN;

    static {
        setHostRoot(System.getProperty("miririx.host", "http://127.0.0.1:8080"));
    }

    /**
     * The host setting: points every host at one server root, by default the system property
     * "miririx.host", else the stand-in server (stubs/) on this machine's port 8080. Read by the
     * code that builds clients and urls when it builds them.
     */
    public static void setHostRoot(String root) {
        HOST_PUBLIC_API = root + "/public";
        HOST_STUDIO_API = root + "/studioapi";
        OAUTH_DOMAIN = root + "/accounts/android-consumer";
        HOST_ACCOUNTS = root + "/accounts";
        HOST_WEBSITE = root + "/www";
        HOST_CDN = root + "/cdn";
    }
}
