package app.core

import android.os.Bundle

/**
 * The open-source libraries screen that the More tab opens.
 */
class OpenSourceLibrariesFragment : OpenSourceLicensesFragment() {

    companion object {
        fun newInstance(): OpenSourceLibrariesFragment = OpenSourceLibrariesFragment().apply {
            arguments = Bundle()
        }
    }
}
