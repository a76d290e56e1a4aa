/*
 * Shows the license history screen as two tabs, images then footage, behind the sign-in gate, and
 * owns two non-cancelable error dialogs for failed in-app purchase transactions and failed media
 * licensing. The dialogs are built in onCreate and their state is saved and restored through
 * bundles under fixed keys, so onCreate must run before onSaveInstanceState touches the lateinit
 * fields. showIapDialog picks a dialog by type, while the media type and the licensing reset both
 * act on whichever tab is currently shown.
 */
package app.core

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import com.miririx.common.R as CommonR
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum

open class LicenseHistoryFragment : SignInGateFragment(R.layout.fragment_license_history_container), IapDialogListener {

    lateinit var iapTransactionFailedDialog: ErrorText

    lateinit var iapMediaLicensingFailedDialog: ErrorText

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putBundle("iap_transaction_failed_dialog", iapTransactionFailedDialog.onSaveInstanceState())
        outState.putBundle("iap_media_licensing_failed_dialog", iapMediaLicensingFailedDialog.onSaveInstanceState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        iapTransactionFailedDialog = ErrorText.Builder(requireContext())
                .title(R.string.download_transaction_failed)
                .positiveText(CommonR.string.common_ok)
                .cancelable(false)
                .build()

        iapMediaLicensingFailedDialog = ErrorText.Builder(requireContext())
                .title(R.string.download_licensing_failed_other)
                .positiveText(CommonR.string.common_ok)
                .cancelable(false)
                .build()

        if (savedInstanceState != null) {
            // A missing saved bundle is replaced by an empty one, so each dialog still receives a
            // restore call.
            iapTransactionFailedDialog.onRestoreInstanceState(savedInstanceState.getBundle("iap_transaction_failed_dialog") ?: Bundle())
            iapMediaLicensingFailedDialog.onRestoreInstanceState(savedInstanceState.getBundle("iap_media_licensing_failed_dialog") ?: Bundle())
        }
    }

    override fun configureActionBar(actionBar: ActionBar) {
        super.configureActionBar(actionBar)
        actionBar.title = requireContext().getString(R.string.license_history_title)
    }

    override fun getTabs(): List<FragmentPageItem> {
        return listOf(
                FragmentPageItem(R.string.common_product_type_images, ImageLicenseListFragment::class.java),
                FragmentPageItem(R.string.common_product_type_footage, VideoDownloadFragment::class.java)
        )
    }

    /**
     * Null when the current tab is absent or is not a LicenseListFragment.
     */
    override fun getMediaType(): MediaTypeEnum? = (currentFragment as? LicenseListFragment<*>)?.getMediaType()

    fun showIapDialog(iapDialogType: ErrorDialogType): Boolean {
        // Returns true only for the two handled types; any other type shows nothing and returns
        // false.
        when (iapDialogType) {
            ErrorDialogType.TRANSACTION_FAILED_DIALOG -> iapTransactionFailedDialog.show()
            ErrorDialogType.MEDIA_LICENSING_FAILED_DIALOG -> iapMediaLicensingFailedDialog.show()
            else -> return false
        }
        return true
    }

    /**
     * Both listener callbacks return false for every type and action.
     */
    override fun onDialogAction(iapDialogType: ErrorDialogType,
                                dialog: ErrorText,
                                action: IapDialogAction): Boolean = false

    override fun onDialogCancelled(iapDialogType: ErrorDialogType): Boolean = false

    /**
     * Passes null to the current tab's requestDownload, and does nothing if that tab is not a
     * LicenseListFragment.
     */
    open fun clearLicensingState() {
        (currentFragment as? LicenseListFragment<*>)?.requestDownload(null)
    }

    companion object {
        val TAG: String = LicenseHistoryFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): LicenseHistoryFragment = LicenseHistoryFragment()
    }
}
