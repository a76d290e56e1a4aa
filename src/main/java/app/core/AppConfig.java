/*
 * One shared instance sits in a public, non-final static field, so any code can replace it. The
 * getters read EnvironmentConstants on each call instead of storing the hosts.
 */
package app.core;

import com.miririx.consumer.constants.EnvironmentConstants;

/**
 * The configuration the running app builds its web and media urls with; its hosts are
 * EnvironmentConstants', so they follow the host setting.
 */
public class AppConfig {
    public static AppConfig current = new AppConfig();

    /** The website that share links and the app's web pages open on. */
    public String getConsumerWebsiteHostName() {
        return EnvironmentConstants.HOST_WEBSITE;
    }

    /** The host of the image and video files. */
    public String getCdnHost() {
        return EnvironmentConstants.HOST_CDN;
    }
}
