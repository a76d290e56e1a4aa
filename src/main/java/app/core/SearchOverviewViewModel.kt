/*
 * Gives the overview screen thin entry points that forward to the abstract saveUris and results
 * and to BaseViewModel3's load-state setters, so a subclass only supplies the picked-picture
 * handling.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the Search tab's overview (SearchOverviewFragment) asks of its view model: the popular
 * categories in its LoadState, and the local path of a picture picked for a search by image.
 */
abstract class SearchOverviewViewModel : BaseViewModel3() {

    /** Saves the first picked picture; its path then comes out of results. */
    abstract fun saveUris(uris: List<Uri>)

    abstract val results: MutableLiveData<Event<String>>

    fun onUrisSelected(uris: List<Uri>) = saveUris(uris)

    /**
     * Exposes results as read-only LiveData, so the screen can observe the path but cannot post to
     * it.
     */
    fun cameraImagePath(): LiveData<Event<String>> = results

    fun resetState() = setLoading()

    fun setOverview(data: SearchOverviewData) = setSuccess(data)

    fun handleError(error: Throwable) = setError(error)
}
