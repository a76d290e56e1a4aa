/*
 * Builds three Retrofit instances at construction, one per host, all sharing one OkHttpClient and
 * one Gson. Retrofit consults converter factories in the order they are added, so the empty-body
 * factory is asked before Gson.
 */
package app.core

import com.miririx.api.studio.json.StudioGson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit over the app's HTTP client for each remote host: JSON read and written with the
 * studio Gson, empty bodies read as null, CompletableFuture results allowed.
 */
class ApiClient(configuration: ApiConfiguration, private val httpClient: OkHttpClient) {
    /**
     * Declared before the Retrofit properties because initialisers run in order; moved below them,
     * retrofit() would read gson as null.
     */
    private val gson = StudioGson.create()

    /**
     * A host that already ends in a slash would get a doubled slash from the builder below.
     */
    val studio: Retrofit = retrofit(configuration.studioApiHost)
    val accounts: Retrofit = retrofit(configuration.accountsHost)
    val publicApi: Retrofit = retrofit(configuration.publicApiHost)

    // The host may sit under a path of its server, so its calls use paths relative to it.
    private fun retrofit(host: String): Retrofit = Retrofit.Builder()
        .baseUrl("$host/")
        .client(httpClient)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CompletableFutureCallAdapterFactory.INSTANCE)
        .build()
}
