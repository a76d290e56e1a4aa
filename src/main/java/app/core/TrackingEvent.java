/*
 * Fixed set of analytics names: event actions (EVENT_ACTION_*), parameter keys (EVENT_PARAM_*) and
 * parameter values (EVENT_PARAM_VALUE_*), each giving its string through getValue from
 * AnalyticEventName. Strings are not unique: EVENT_ACTION_ERROR and EVENT_PARAM_ERROR both give
 * "error", so a lookup by string cannot tell them apart. The strings follow mixed conventions, so
 * a new or changed entry has to match its exact expected text.
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum TrackingEvent implements AnalyticEventName
{
    /**
     * Action names are spaced title case, except "error", which is lower case.
     */
    EVENT_ACTION_APP_OPENED("Application Opened"), 
    EVENT_ACTION_ERROR("error"), 
    EVENT_ACTION_PRESENTED_COMPONENT("Presented Component"), 
    EVENT_ACTION_SCREEN_VIEWED("Screen Viewed"), 
    EVENT_ACTION_TAPPED("Tapped"), 
    EVENT_ACTION_THEME_UPDATED("Theme Updated"), 
    EVENT_ACTION_USER_LOADED("User Loaded"), 
    EVENT_ACTION_USER_SIGNED_IN("Signed In"), 
    EVENT_ACTION_USER_SIGNED_OUT("Signed Out"), 
    EVENT_ACTION_USER_SIGNED_UP("Signed Up"), 
    /**
     * Parameter keys mix snake_case, as in account_id, and camelCase, as in accountLanguage; each
     * string is used exactly as written.
     */
    EVENT_PARAM_ACCOUNT_ID("account_id"), 
    EVENT_PARAM_ACCOUNT_LANGUAGE("accountLanguage"), 
    EVENT_PARAM_APPLICATION_NAME("applicationName"), 
    EVENT_PARAM_DESCRIPTION("description"), 
    EVENT_PARAM_EFFECTIVE_LANG("effectiveLang"), 
    EVENT_PARAM_EMAIL("email"), 
    EVENT_PARAM_ENVIRONMENT("environment"), 
    EVENT_PARAM_ERROR("error"), 
    EVENT_PARAM_COUNT("count"), 
    EVENT_PARAM_ID("id"), 
    EVENT_PARAM_IS_ACTIVE("isActive"), 
    EVENT_PARAM_EVENT_LABEL("eventLabel"), 
    EVENT_PARAM_MEDIA_TYPE("media_type"), 
    EVENT_PARAM_PAGE("page"), 
    EVENT_PARAM_PAGE_LANGUAGE("pageLanguage"), 
    EVENT_PARAM_PAGE_TYPE("pageType"), 
    EVENT_PARAM_RESPONSE("response"), 
    EVENT_PARAM_SCREEN("screen"), 
    EVENT_PARAM_SIGN_IN_STATE("sign_in_state"), 
    EVENT_PARAM_SITE("site"), 
    EVENT_PARAM_SOURCE_TYPE("sourceType"), 
    EVENT_PARAM_STATUS("status"), 
    EVENT_PARAM_THEME("theme"), 
    EVENT_PARAM_USER("user"), 
    EVENT_PARAM_USER_ID("user_id"), 
    EVENT_PARAM_USERNAME("username"), 
    /**
     * Parameter values; each *_LINK constant maps to a string ending in Outlink.
     */
    EVENT_PARAM_VALUE_ACCEPT("accept"), 
    EVENT_PARAM_VALUE_BLOG_LINK("blogOutlink"), 
    EVENT_PARAM_VALUE_CONTACT_LINK("contactOutlink"), 
    EVENT_PARAM_VALUE_DECLINE("decline"), 
    EVENT_PARAM_VALUE_FACEBOOK_LINK("facebookOutlink"), 
    EVENT_PARAM_VALUE_INSTAGRAM_LINK("instagramOutlink"), 
    EVENT_PARAM_VALUE_LINKEDIN_LINK("linkedinOutlink"), 
    EVENT_PARAM_VALUE_MIXED("mixed"), 
    EVENT_PARAM_VALUE_ONBOARDING_CAROUSEL("onboardingCarousel"), 
    EVENT_PARAM_VALUE_PINTEREST_LINK("pinterestOutlink"), 
    EVENT_PARAM_VALUE_PRIVACY_POLICY_LINK("privacyOutlink"), 
    EVENT_PARAM_VALUE_REVIEW("review"), 
    EVENT_PARAM_VALUE_SIGNED_IN("signedIn"), 
    EVENT_PARAM_VALUE_SIGNED_OUT("signedOut"), 
    EVENT_PARAM_VALUE_SIGN_IN("signIn"), 
    EVENT_PARAM_VALUE_SIGN_UP("signUp"), 
    EVENT_PARAM_VALUE_SKIPPED("skipped"), 
    EVENT_PARAM_VALUE_TERMS_OF_SERVICE("tos"), 
    EVENT_PARAM_VALUE_TERMS_OF_SERVICE_LINK("termsOutlink"), 
    EVENT_PARAM_VALUE_THEME_DARK("dark"), 
    EVENT_PARAM_VALUE_THEME_FOLLOW_SYSTEM("system"), 
    EVENT_PARAM_VALUE_THEME_FOLLOW_TIME_OF_DAY("time_of_day"), 
    EVENT_PARAM_VALUE_THEME_LIGHT("light"), 
    EVENT_PARAM_VALUE_TUMBLR_LINK("tumblrOutlink"), 
    EVENT_PARAM_VALUE_TWITTER_LINK("twitterOutlink"), 
    EVENT_PARAM_VALUE_VIMEO_LINK("vimeoOutlink"), 
    EVENT_PARAM_VALUE_YOUTUBE_LINK("youtubeOutlink");
    
    /**
     * Built once from values(), so getEntries returns the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES;
    private final String eventType;
    
    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
    
    private TrackingEvent(final String eventType) {
        this.eventType = eventType;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
    
    @Override
    public String getValue() {
        return this.eventType;
    }
}
