/*
 * An OkHttp interceptor that checks connectivity before every request passes through it.
 */
package app.core

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call at once with NetworkException when the device has no network.
 */
class ConnectivityInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs before proceed, so an offline device sends nothing. The exception is
        // thrown in place of a Response.
        if (!NetworkUtils2.isConnected(context)) throw NetworkException()
        return chain.proceed(chain.request())
    }
}
