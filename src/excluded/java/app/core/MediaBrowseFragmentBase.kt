package app.core

import android.app.Activity
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The show/hide helpers below cast these flows to MutableStateFlow. Subclasses must back
 * noticeVisible, promptVisible, loadingVisible and bannerVisible with a MutableStateFlow, or those
 * calls throw ClassCastException.
 */
abstract class MediaBrowseFragmentBase : BaseViewModel3() {
    abstract val contentState: StateFlow<Boolean>

    abstract val noticeVisible: StateFlow<Boolean>
    abstract val selectionState: StateFlow<Boolean>

    open fun hideNotice() {
        val flow = this.noticeVisible;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }


    open fun hidePrompt() {
        val flow = this.promptVisible;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }

    abstract fun setMediaType(mediaType: MediaTypeEnum);

    abstract val loadingVisible: StateFlow<Boolean>

    abstract fun onRetry()

    abstract fun onRefresh()

    /**
     * Calling this while loading is already visible emits nothing new, because StateFlow drops a
     * value equal to the current one.
     */
    fun showLoading() {
        val flow = this.loadingVisible;
        val value = true
        (flow as MutableStateFlow<Boolean>).value = value
    }

    open fun hideLoading() {
        val flow = this.loadingVisible;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }

    abstract fun handleMenuItem(dialogType: ErrorDialogType): Boolean;

    abstract fun launchShare(activity: Activity)

    abstract fun launchPicker(activity: Activity, item: PurchaseItem)

    abstract fun onStart()

    abstract fun onStop()

    abstract fun onPause()

    abstract fun onResume();

    abstract val resultsState: StateFlow<Boolean>

    abstract val filterState: StateFlow<Boolean>

    abstract val sortState: StateFlow<Boolean>
    abstract val emptyState: StateFlow<Boolean>

    abstract val promptVisible: StateFlow<Boolean>


    fun hideBanner() {
        val flow = this.bannerVisible;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }

    abstract val bannerVisible: StateFlow<Boolean>

}
