/*
 * Each createClientBuilder call returns a new builder that carries createCookieJar's jar, so an
 * override of createCookieJar applies to every builder made afterwards.
 */
package app.core;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * The app's OkHttp client setup; subclasses add their interceptors and may wrap the cookie jar.
 */
public class BaseHttpClient {

    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder().cookieJar(createCookieJar());
    }

    /** Cookies are not kept unless a subclass keeps them. */
    public CookieJar createCookieJar() {
        return CookieJar.NO_COOKIES;
    }
}
