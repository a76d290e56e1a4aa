/*
 * load checks the connection on the calling thread, then fetches in viewModelScope on
 * Dispatchers.IO. The set calls after the fetch therefore run on an IO thread, and the fetch is
 * cancelled when the view model is cleared.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.ui.models.Collection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Home tab's directors' choices in a LoadState: loading, the collections, none, or the error
 * (a NetworkException without a connection, and nothing asked).
 */
abstract class BaseDirectorsChoicesLoader : BaseViewModel3() {

    var connectionUtil: ConnectionUtil? = null

    abstract suspend fun fetchDirectorsChoices(): List<Collection>

    fun load() {
        // A null connectionUtil counts as connected.
        if (connectionUtil?.isConnected() == false) {
            setError(NetworkException())
            return
        }
        setLoading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val choices = fetchDirectorsChoices()
                if (choices.isEmpty()) setEmpty() else setSuccess(choices)
            } catch (error: Throwable) {
                setError(error)
            }
        }
    }
}
