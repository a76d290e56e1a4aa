/*
 * Stand-in for DataDome's OkHttp interceptor (the SDK is not served here): every call goes
 * through unchanged, and the cookie jar it is given is the one used.
 */
package co.datadome.sdk;

import android.app.Application;

import java.io.IOException;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.Response;

public class DataDomeInterceptor implements Interceptor {

    public DataDomeInterceptor(Application application, DataDomeSDK.Builder builder) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public CookieJar getDataDomeCookieJar(CookieJar cookieJar) {
        return cookieJar;
    }
}
