/*
 * Runs a blocking HTTP request through HttpURLConnection and passes the reply to pluggable
 * handlers. Callers set the url, method, form params, headers, locale and handlers through setters
 * or a connect overload. connect() then opens the connection, adds default headers and then caller
 * headers, and writes a form-encoded body for write methods. It sends a status of 400 or more to
 * the error handler and any other status to the response handler. The open connection is kept in a
 * field so cancel() can disconnect it mid-request, and the field is cleared when connect() ends.
 * Static helpers build the User-Agent from package and device data.
 */
package com.miririx.common.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.miririx.common.constants.ApiConstants;
import com.miririx.common.enums.HttpMethodEnum;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.core.AppContextProvider;
import app.core.DebugLog;
import app.core.DefaultErrorHandler;
import app.core.DefaultResponseHandler;
import app.core.ErrorHandler;
import app.core.HttpClientFactory;
import app.core.LocaleUtils;
import app.core.RequestEntity;
import app.core.ResponseHandler;
import app.core.StringUtils;

public class HttpConnection
{
    public static final String TAG = HttpConnection.class.getSimpleName();

    /**
     * Sentinel for readTimeoutInSeconds: while it holds this value, connect() never calls
     * setReadTimeout, so the connection keeps its own default.
     */
    public static final int TIMEOUT_DEFAULT = -1;

    private static final String LOG_CONNECTING = "Connecting to %s using method %s";
    private static final String ERROR_DISCONNECT_FAILED = "Failed to disconnect with exception:";

    /**
     * getAppName() picks CONSUMER or CONTRIBUTOR for the app-name slot of the User-Agent; ANDROID
     * fills the platform slot, and the last constant is the leading product token.
     */
    protected static final String CONSUMER = "Consumer";
    protected static final String ANDROID = "Android";
    protected static final String CONTRIBUTOR = "Contributor";
    protected static final String SHUTTERSTOCK = "Shutterstock";

    /**
     * Assigned by connect() and read by cancel(); null between requests because connect() clears
     * it in its finally block.
     */
    protected HttpURLConnection connection = null;
    protected String url = null;
    protected HttpMethodEnum requestMethod = HttpMethodEnum.GET;
    protected RequestEntity entity;
    /**
     * Sent only for POST, PUT and PATCH, form-encoded as the request body rather than appended to
     * the url.
     */
    protected Map<String, String> postParams = null;
    /**
     * Applied after the default headers, so an entry with the same name replaces the default
     * value.
     */
    protected HashMap<String, String> headers = null;
    protected boolean followRedirects = true;
    /**
     * connect() never resets this flag, so once cancel() sets it, every later connect() on this
     * instance fails before reading a response.
     */
    protected boolean isCancelled = false;
    /**
     * Null makes getLocale() fall back to the app's current locale on each call.
     */
    protected Locale locale;

    protected ResponseHandler responseHandler = new DefaultResponseHandler();
    protected ErrorHandler errorHandler = new DefaultErrorHandler();
    /**
     * In seconds; connect() converts it to milliseconds.
     */
    protected int readTimeoutInSeconds = TIMEOUT_DEFAULT;

    /**
     * Returns defined app name (Consumer/Contributor)
     */
    public static String getAppName()
    {
        boolean isContributor = AppContextProvider.isContributor();
        return isContributor ? CONTRIBUTOR : CONSUMER;
    }

    /**
     * Returns app versionCode, or -1 if the package can not be found
     *
     * @param context
     */
    public static int getVersionCode(Context context)
    {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try
        {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        }
        catch (NameNotFoundException e)
        {
            // NameNotFoundException is mapped to -1, which then shows up as "(-1)" in the
            // User-Agent.
            return -1;
        }
        return info.versionCode;
    }

    /**
     * Returns app versionName, or an empty string if the package can not be found
     *
     * @param context
     */
    public static String getVersionName(Context context)
    {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try
        {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        }
        catch (NameNotFoundException e)
        {
            return "";
        }
        return info.versionName;
    }

    /**
     * Cancels connection
     */
    public void cancel()
    {
        // The flag is set before disconnecting, so a connect() that is still writing its body
        // stops at its cancellation check even if the disconnect does not interrupt it.
        isCancelled = true;
        if (connection != null)
        {
            // Disconnect errors are ignored; the running connect() fails or finishes on its own.
            try
            {
                connection.disconnect();
            }
            catch (Throwable t)
            {
            }
        }
    }

    /**
     * Set <param> url </params> and <param> requestMethod </param> and connects to specific server
     *
     * @param url : url to the server
     * @return : will return the string representation of the server response
     */
    public String connect(String url) throws HttpConnectionException
    {
        // Resets the response handler so that the default handler produces the String result; an
        // error handler set earlier stays in place.
        setUrl(url);
        setRequestMethod(HttpMethodEnum.GET);
        setResponseHandler(new DefaultResponseHandler());
        return (String) connect();
    }

    public HttpURLConnection createConnection(URL url) throws IOException
    {
        // The shared factory opens the connection, so connect() itself never calls
        // url.openConnection().
        HttpURLConnection connection = HttpClientFactory.getInstance().open(url);
        return connection;
    }

    public RequestEntity getEntity()
    {
        return null;
    }

    public ErrorHandler getErrorHandler()
    {
        return errorHandler;
    }

    public boolean getFollowRedirects()
    {
        return followRedirects;
    }

    public HashMap<String, String> getHeaders()
    {
        return headers;
    }

    public Locale getLocale()
    {
        if (locale != null)
        {
            return locale;
        }
        // Looked up on every call, so a change to the app locale is picked up whenever no explicit
        // locale is set.
        return LocaleUtils.getCurrentLocale(AppContextProvider.getContext());
    }

    public Map<String, String> getPostParams()
    {
        return postParams;
    }

    public int getReadTimeout()
    {
        return readTimeoutInSeconds;
    }

    public HttpMethodEnum getRequestMethod()
    {
        return requestMethod;
    }

    public ResponseHandler getResponseHandler()
    {
        return responseHandler;
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * Constructs user agent string using Shutterstock, Consumer/Contributor, versionCode, versionName, Android version,  device manufacturer + model, etc properties
     */
    public String getUserAgent()
    {
        return getUserAgent(AppContextProvider.getContext());
    }

    public boolean isCancelled()
    {
        return isCancelled;
    }

    public void setEntity(RequestEntity entity)
    {

    }

    public void setErrorHandler(ErrorHandler errorHandler)
    {
        this.errorHandler = errorHandler;
    }

    public void setFollowRedirects(boolean follow)
    {
        this.followRedirects = follow;
    }

    public void setHeaders(HashMap<String, String> headers)
    {
        this.headers = headers;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    public void setPostParams(Map<String, String> params)
    {
        postParams = params;
    }

    public void setReadTimeout(int readTimeout)
    {
        this.readTimeoutInSeconds = readTimeout;
    }

    public void setRequestMethod(HttpMethodEnum method)
    {
        requestMethod = method;
    }

    public void setResponseHandler(ResponseHandler responseHandler)
    {
        this.responseHandler = responseHandler;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getUserAgent(Context context)
    {
        Locale locale = getLocale();
        return getUserAgent(context, locale);
    }

    /**
     * Static form, so code without an instance can build the same header for any locale.
     */
    public static String getUserAgent(Context context, Locale locale)
    {
        String appVersionName = getVersionName(context);
        int appVersionCode = getVersionCode(context);
        String manufacturer = Build.MANUFACTURER + " " + Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String platform = ANDROID;
        String appName = getAppName();
        String localeAsString = locale.toString();
        // For example, a consumer build with name 2.1 and code 21 on a Maker X1 device running 13
        // in en_US gives "<token> Consumer 2.1 (21) (Maker X1; Android 13; en_US)" before
        // sanitizing.
        String userAgent = String.format("%s %s %s (%s) (%s; %s %s; %s)", SHUTTERSTOCK, appName, appVersionName, appVersionCode, manufacturer, platform, osVersion, localeAsString);
        userAgent = StringUtils.sanitize(userAgent);
        return userAgent;
    }

    /**
     * Sets <param>url</param> and <param>requestMethod</param> and connects, returning the string representation of the server response
     *
     * @throws HttpConnectionException
     */
    public String connect(String url, HttpMethodEnum requestMethod) throws HttpConnectionException
    {
        setUrl(url);
        setRequestMethod(requestMethod);
        setResponseHandler(new DefaultResponseHandler());
        // Like connect(String) but with a caller-chosen method; the cast again relies on the
        // default handler just installed.
        return (String) connect();
    }

    /**
     * Sets <param>url</param>, <param>requestMethod</param> and both handlers, then connects
     *
     * @param url
     * @param requestMethod
     * @see {@link HttpConnection#connect(String)}
     */
    public Object connect(String url, HttpMethodEnum requestMethod, ResponseHandler responseHandler, ErrorHandler errorHandler) throws HttpConnectionException
    {
        // Both handlers are replaced on the instance, so they remain in effect for later connect()
        // calls.
        setUrl(url);
        setRequestMethod(requestMethod);
        setResponseHandler(responseHandler);
        setErrorHandler(errorHandler);
        return connect();
    }

    /**
     * Connects to <param>url</param> using <param>requestMethod</param> and returns the result of <param>responseHandler</param>
     *
     * @throws HttpConnectionException
     */
    public Object connect() throws HttpConnectionException
    {
        DebugLog.logMessage(Log.INFO, TAG, String.format(LOG_CONNECTING, url, requestMethod.getName()));
        OutputStream out = null;
        InputStream in = null;
        Object dataBytes;
        try
        {
            // A null or malformed url throws MalformedURLException here, and it is rethrown as
            // HttpConnectionException.
            URL mUrl = new URL(url);

            String urlString = null;
            // A body is built only for POST, PUT and PATCH, and only when params exist; null
            // values still produce "key=" because the one-argument buildQueryString keeps null
            // items.
            if ((requestMethod == HttpMethodEnum.POST || requestMethod == HttpMethodEnum.PUT || requestMethod == HttpMethodEnum.PATCH) && postParams != null)
            {
                urlString = UrlBuilder.buildQueryString(postParams);
            }

            // Stored in the field before any network work, so cancel() can reach it from then on.
            connection = createConnection(mUrl);

            connection.setRequestMethod(requestMethod.getName());

            connection.setInstanceFollowRedirects(followRedirects);


            Locale language = getLocale();
            // The tag built from the locale, with Locale.ENGLISH as the second argument, is sent
            // in both language headers.
            String acceptLanguage = LocaleUtils.normalizeLanguageTag(language, Locale.ENGLISH);
            connection.setRequestProperty(ApiConstants.HEADER_ACCEPT_LANGUAGE, acceptLanguage);
            connection.setRequestProperty(ApiConstants.HEADER_X_USER_LANGUAGE, acceptLanguage);
            connection.setRequestProperty(ApiConstants.HEADER_USER_AGENT, getUserAgent());
            connection.setRequestProperty(ApiConstants.HEADER_ACCEPT_CHARSET, ApiConstants.ENCODE_CHARSET);
            connection.setRequestProperty(ApiConstants.HEADER_CONNECTION, ApiConstants.HEADER_VALUE_CLOSE);

            if (readTimeoutInSeconds != TIMEOUT_DEFAULT)
            {
                // setReadTimeout takes milliseconds, so 30 seconds becomes 30000.
                connection.setReadTimeout(readTimeoutInSeconds * 1000);
            }

            // Runs after the defaults, because setRequestProperty replaces an existing value and
            // caller headers must win.
            if (headers != null)
            {
                Set<String> headerNames = headers.keySet();
                for (String name : headerNames)
                {
                    String value = headers.get(name);
                    connection.setRequestProperty(name, value);
                }
            }

            // DELETE also opens the output stream, but urlString is only built for POST, PUT and
            // PATCH, so nothing is written for it.
            if (requestMethod == HttpMethodEnum.POST ||
                    requestMethod == HttpMethodEnum.PUT ||
                    requestMethod == HttpMethodEnum.PATCH ||
                    requestMethod == HttpMethodEnum.DELETE)
            {
                connection.setDoOutput(true);
                // getOutputStream() connects and starts the request, so every request property
                // must already be set at this point.
                out = connection.getOutputStream();
                if (!TextUtils.isEmpty(urlString))
                {
                    out.write(urlString.getBytes(ApiConstants.ENCODE_CHARSET));
                }
            }
            // Checked after the body is written and before getResponseCode(), which blocks for the
            // reply; a cancel() after this point relies on disconnect() alone.
            if (isCancelled)
            {
                throw new CancellationException();
            }
            // For GET requests the connection is actually made here, since no output stream was
            // opened.
            int responseCode = connection.getResponseCode();

            if (ApiConstants.DEBUG)
            {
                DebugLog.logMessage(Log.INFO, TAG, "X-End-User-Request-Id: " + connection.getHeaderField("X-End-User-Request-Id"));
            }

            // Any 4xx or 5xx goes to errorHandler, and its result becomes the message of an
            // HttpConnectionException carrying the code.
            if (responseCode >= 400)
            {
                String errorString = errorHandler.handleError(connection);
                throw new HttpConnectionException(responseCode, errorString);
            }
            in = connection.getInputStream();
            // The handler reads from the connection itself, and whatever it returns becomes the
            // result of connect().
            dataBytes = responseHandler.handleResponse(connection);
        }
        catch (CancellationException cancellationException)
        {
            // Cancellation, malformed url and I/O failures are all wrapped, so callers handle a
            // single checked exception type.
            throw new HttpConnectionException(cancellationException);
        }
        catch (MalformedURLException e)
        {
            throw new HttpConnectionException(e);
        }
        catch (IOException e)
        {
            throw new HttpConnectionException(e);
        }
        finally
        {
            // Runs on success and failure alike: it disconnects, then closes the streams and
            // ignores close errors, so the original result or exception is what leaves the method.
            if (connection != null)
            {
                try
                {
                    connection.disconnect();
                }
                catch (Throwable t)
                {
                    DebugLog.logMessage(Log.ERROR, TAG, ERROR_DISCONNECT_FAILED + ":\n" + Log.getStackTraceString(t));
                }
            }
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                }
            }
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                }
            }
            // Cleared so that a later cancel() cannot disconnect a finished connection.
            connection = null;
        }
        return dataBytes;
    }
}
