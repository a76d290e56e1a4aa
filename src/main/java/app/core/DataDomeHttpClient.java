/*
 * Customises the base HTTP client for DataDome protection. The constructor builds a user agent
 * from the app version, creates the DataDome SDK builder with the configured client key, and
 * creates one DataDome interceptor. That interceptor is then used both in the OkHttp builder and
 * to wrap the base cookie jar.
 */
package app.core;

import android.app.Application;

import co.datadome.sdk.DataDomeInterceptor;
import co.datadome.sdk.DataDomeSDK;

import com.miririx.common.http.HttpConnection;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class DataDomeHttpClient extends BaseHttpClient {
    public final AuthorizationApiInterceptor authorizationInterceptor;
    public final ConnectivityInterceptor connectivityInterceptor;
    public final String userAgent;
    public final DataDomeSDK.Builder dataDomeBuilder;
    public final DataDomeInterceptor dataDomeInterceptor;

    public DataDomeHttpClient(Application application, ApiConfiguration apiConfiguration, AuthorizationApiInterceptor authorizationApiInterceptor, ConnectivityInterceptor connectivityInterceptor) {
        this.authorizationInterceptor = authorizationApiInterceptor;
        this.connectivityInterceptor = connectivityInterceptor;
        // Takes the form "versionName (versionCode)", so version name 1.2 with code 34 gives "1.2
        // (34)".
        this.userAgent = HttpConnection.getVersionName(application) + " (" + HttpConnection.getVersionCode(application) + ")";
        this.dataDomeBuilder = DataDomeSDK.with(application, apiConfiguration.getDataDomeClientKey(), this.userAgent);
        this.dataDomeInterceptor = new DataDomeInterceptor(application, this.dataDomeBuilder);
    }

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = super.createClientBuilder();
        // OkHttp runs application interceptors in the order they are added, so authorization and
        // connectivity handling come before the DataDome interceptor on each request.
        builder.addInterceptor(authorizationInterceptor);
        builder.addInterceptor(connectivityInterceptor);
        builder.addInterceptor(dataDomeInterceptor);

        return builder;
    }

    @Override
    public CookieJar createCookieJar() {
        CookieJar clientCookieJar = super.createCookieJar();
        // The base cookie jar is handed to DataDome, which returns a jar wrapping it, so DataDome
        // cookies are kept alongside the client's own cookies.
        CookieJar cookieJar = dataDomeInterceptor.getDataDomeCookieJar(clientCookieJar);

        return cookieJar;
    }
}
