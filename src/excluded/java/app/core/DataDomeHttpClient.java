package app.core;

import android.app.Application;

import co.datadome.sdk.DataDomeInterceptor;
import co.datadome.sdk.DataDomeSDK;

import com.miririx.common.http.HttpConnection;

import app.core.uj5;
import app.core.v81;

public class DataDomeHttpClient extends BaseHttpClient {
    public final AuthorizationApiInterceptor authorizationInterceptor;
    public final ConnectivityInterceptor connectivityInterceptor;
    public final String userAgent;
    public final DataDomeSDK.Builder dataDomeBuilder;
    public final DataDomeInterceptor dataDomeInterceptor;

    public DataDomeHttpClient(Application application, ApiConfiguration apiConfiguration, AuthorizationApiInterceptor authorizationApiInterceptor, ConnectivityInterceptor connectivityInterceptor) {
        this.authorizationInterceptor = authorizationApiInterceptor;
        this.connectivityInterceptor = connectivityInterceptor;
        // Version name plus code, for example "3.2.0 (320)". The same string is given to DataDome
        // below.
        this.userAgent = HttpConnection.getVersionName(application) + " (" + HttpConnection.getVersionCode(application) + ")";
        this.dataDomeBuilder = DataDomeSDK.with(application, apiConfiguration.getDataDomeClientKey(), this.userAgent);
        this.dataDomeInterceptor = new DataDomeInterceptor(application, this.dataDomeBuilder);
    }

    @Override
    public uj5.a createClientBuilder() {
        // The three interceptors are added on top of the base builder's setup, in this order.
        uj5.a builder = super.createClientBuilder();
        builder.a(authorizationInterceptor);
        builder.a(connectivityInterceptor);
        builder.a(dataDomeInterceptor);

        return builder;
    }

    @Override
    public v81 createCookieJar() {
        v81 clientCookieJar = super.createCookieJar();
        // The base jar is handed to DataDome, and the jar it returns is the one used.
        v81 cookieJar = dataDomeInterceptor.getDataDomeCookieJar(clientCookieJar);

        return cookieJar;
    }
}
