/*
 * Extends Glide's HttpUrlFetcher so that URLs PublicV2UrlImageLoader can handle are first resolved
 * to a real address through a blocking call, then streamed by the parent's own redirect-following
 * loader. loadData reads imageUrl, hands the result to callDefaultLoading, and reports any
 * throwable from either step through onLoadFailed.
 */
package com.miririx.api.contributor.image

import app.core.PublicV2UrlImageLoader
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import java.net.URL
import kotlin.reflect.full.declaredFunctions
import kotlin.reflect.jvm.isAccessible

open class ContributorHttpUrlFetcher(private val glideUrl: GlideUrl, timeout: Int) : HttpUrlFetcher(glideUrl, timeout) {

    /**
     * Resolved again on each read, and throws when the built call is null or its body or url is
     * null.
     */
    private val imageUrl: URL
        @Throws(Throwable::class)
        get() {
            return if (PublicV2UrlImageLoader.canLoad(glideUrl.toStringUrl())) {
                val body = PublicV2UrlImageLoader.instance.buildCall(glideUrl.toStringUrl())
                    ?.execute()
                    ?.body()
                body?.url?.let { return URL(it) }
                        ?: throw Throwable("error on fetch url from PublicV2UrlImageLoader")
            } else {
                glideUrl.toURL()
            }
        }

    open fun callDefaultLoading(imageUrl: URL, callback: DataFetcher.DataCallback<in InputStream>){
        // loadDataWithRedirects is private in HttpUrlFetcher, so it is reached through reflection
        val loadDataWithRedirectsMethod =
            HttpUrlFetcher::class.declaredFunctions.first { it.name == "loadDataWithRedirects" }
        loadDataWithRedirectsMethod.isAccessible = true
        // The load starts with zero redirects, a null previous URL and the GlideUrl headers; any
        // reflection failure propagates as a throwable that loadData catches.
        val data = loadDataWithRedirectsMethod.call(this@ContributorHttpUrlFetcher, imageUrl, 0, null, glideUrl.headers) as InputStream
        callback.onDataReady(data)
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            val imageUrl = this.imageUrl
            callDefaultLoading(imageUrl, callback)
        } catch (e: Throwable) {
            callback.onLoadFailed(Exception(e))
        }

    }
}
