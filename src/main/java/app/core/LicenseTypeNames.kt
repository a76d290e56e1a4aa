/*
 * Maps each licence type to its display string resource; every type other than the five listed
 * shares the generic other name.
 */
package app.core

import com.miririx.common.R
import com.miririx.ui.enums.LicenseTypeEnum

/**
 * The name a licence type is shown under.
 */
val LicenseTypeEnum.displayNameResourceId: Int
    get() = when (this) {
        LicenseTypeEnum.STANDARD -> R.string.common_license_type_standard
        LicenseTypeEnum.ENHANCED -> R.string.common_license_type_enhanced
        LicenseTypeEnum.EDITORIAL -> R.string.common_license_type_editorial
        LicenseTypeEnum.FOOTAGE_COMP -> R.string.common_license_type_footage_comp
        LicenseTypeEnum.FOOTAGE_STANDARD -> R.string.common_license_type_footage_standard
        else -> R.string.common_license_type_other
    }
