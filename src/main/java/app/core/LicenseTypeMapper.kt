/*
 * Translates license types between the UI enum and the studio API enum, which share constant
 * names, in both directions. Each single-value method is an exhaustive `when` over its source enum
 * that returns the same-named constant of the other enum, and passes null through unchanged.
 * `convertLicenseTypes` applies one of the two per element of an untyped list, choosing the
 * direction from a caller-supplied class token. The object holds no state, so calls can come in
 * any order and from any thread.
 */
package app.core

import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.ui.enums.LicenseTypeEnum as UiLicenseTypeEnum

/**
 * A Kotlin `object` is a single shared instance, so the mapping tables need no construction by
 * callers.
 */
object LicenseTypeMapper {
    @JvmStatic
    fun toStudioLicenseType(lte: UiLicenseTypeEnum?): LicenseTypeEnum? {
        // Used as an expression with no `else`, this `when` must cover every UI constant, so a
        // constant added to the UI enum stops compilation until a branch for it is written here.
        return when (lte) {
            // The null branch is required for the `when` to be exhaustive over a nullable subject;
            // a null UI value yields a null studio value rather than an exception.
            null -> null
            // Each branch maps a constant to the one of identical name, for example UI `STANDARD`
            // becomes studio `STANDARD`.
            UiLicenseTypeEnum.COMMERCIAL_USE -> LicenseTypeEnum.COMMERCIAL_USE
            UiLicenseTypeEnum.ASSET_ALL -> LicenseTypeEnum.ASSET_ALL
            UiLicenseTypeEnum.INTEGRATED_MEDIA -> LicenseTypeEnum.INTEGRATED_MEDIA
            UiLicenseTypeEnum.STANDARD -> LicenseTypeEnum.STANDARD
            UiLicenseTypeEnum.ENHANCED -> LicenseTypeEnum.ENHANCED
            UiLicenseTypeEnum.EDITORIAL -> LicenseTypeEnum.EDITORIAL
            UiLicenseTypeEnum.PREMIER -> LicenseTypeEnum.PREMIER
            UiLicenseTypeEnum.PREMIER_DIGITAL -> LicenseTypeEnum.PREMIER_DIGITAL
            UiLicenseTypeEnum.PREMIER_SOCIAL_MEDIA -> LicenseTypeEnum.PREMIER_SOCIAL_MEDIA
            UiLicenseTypeEnum.PREMIER_EDITORIAL_COMP -> LicenseTypeEnum.PREMIER_EDITORIAL_COMP
            UiLicenseTypeEnum.PREMIER_EDITORIAL_ALL_DIGITAL -> LicenseTypeEnum.PREMIER_EDITORIAL_ALL_DIGITAL
            UiLicenseTypeEnum.PREMIER_EDITORIAL_ALL_MEDIA -> LicenseTypeEnum.PREMIER_EDITORIAL_ALL_MEDIA
            UiLicenseTypeEnum.MEDIA -> LicenseTypeEnum.MEDIA
            UiLicenseTypeEnum.MEDIA_DIGITAL -> LicenseTypeEnum.MEDIA_DIGITAL
            UiLicenseTypeEnum.MEDIA_SOCIAL_MEDIA -> LicenseTypeEnum.MEDIA_SOCIAL_MEDIA
            UiLicenseTypeEnum.ENTERPRISE_COMP -> LicenseTypeEnum.ENTERPRISE_COMP
            UiLicenseTypeEnum.MULTI_SHARE -> LicenseTypeEnum.MULTI_SHARE
            UiLicenseTypeEnum.ENTERPRISE_STANDARD -> LicenseTypeEnum.ENTERPRISE_STANDARD
            UiLicenseTypeEnum.FOOTAGE_STANDARD -> LicenseTypeEnum.FOOTAGE_STANDARD
            UiLicenseTypeEnum.FOOTAGE_MEDIA -> LicenseTypeEnum.FOOTAGE_MEDIA
            UiLicenseTypeEnum.FOOTAGE_PREMIER -> LicenseTypeEnum.FOOTAGE_PREMIER
            UiLicenseTypeEnum.FOOTAGE_PREMIER_4K -> LicenseTypeEnum.FOOTAGE_PREMIER_4K
            UiLicenseTypeEnum.FOOTAGE_PREMIER_HD -> LicenseTypeEnum.FOOTAGE_PREMIER_HD
            UiLicenseTypeEnum.FOOTAGE_PREMIER_SD -> LicenseTypeEnum.FOOTAGE_PREMIER_SD
            UiLicenseTypeEnum.FOOTAGE_PREMIER_LOWRES -> LicenseTypeEnum.FOOTAGE_PREMIER_LOWRES
            UiLicenseTypeEnum.FOOTAGE_MEDIA_4K -> LicenseTypeEnum.FOOTAGE_MEDIA_4K
            UiLicenseTypeEnum.FOOTAGE_MEDIA_HD -> LicenseTypeEnum.FOOTAGE_MEDIA_HD
            UiLicenseTypeEnum.FOOTAGE_MEDIA_SD -> LicenseTypeEnum.FOOTAGE_MEDIA_SD
            UiLicenseTypeEnum.FOOTAGE_MEDIA_LOWRES -> LicenseTypeEnum.FOOTAGE_MEDIA_LOWRES
            UiLicenseTypeEnum.FOOTAGE_SELECT_MEDIA_4K -> LicenseTypeEnum.FOOTAGE_SELECT_MEDIA_4K
            UiLicenseTypeEnum.FOOTAGE_SELECT_MEDIA_HD -> LicenseTypeEnum.FOOTAGE_SELECT_MEDIA_HD
            UiLicenseTypeEnum.FOOTAGE_SELECT_PREMIER_4K -> LicenseTypeEnum.FOOTAGE_SELECT_PREMIER_4K
            UiLicenseTypeEnum.FOOTAGE_SELECT_PREMIER_HD -> LicenseTypeEnum.FOOTAGE_SELECT_PREMIER_HD
            UiLicenseTypeEnum.FOOTAGE_SM_MEDIA_SD -> LicenseTypeEnum.FOOTAGE_SM_MEDIA_SD
            UiLicenseTypeEnum.FOOTAGE_SM_MEDIA_HD -> LicenseTypeEnum.FOOTAGE_SM_MEDIA_HD
            UiLicenseTypeEnum.FOOTAGE_SM_PREMIER_SD -> LicenseTypeEnum.FOOTAGE_SM_PREMIER_SD
            UiLicenseTypeEnum.FOOTAGE_SM_PREMIER_HD -> LicenseTypeEnum.FOOTAGE_SM_PREMIER_HD
            UiLicenseTypeEnum.FOOTAGE_COMP -> LicenseTypeEnum.FOOTAGE_COMP
            UiLicenseTypeEnum.ASSET_ALL_VIDEO -> LicenseTypeEnum.ASSET_ALL_VIDEO
            UiLicenseTypeEnum.FOOTAGE_PLATFORM_HD -> LicenseTypeEnum.FOOTAGE_PLATFORM_HD
            UiLicenseTypeEnum.FOOTAGE_PLATFORM_SD -> LicenseTypeEnum.FOOTAGE_PLATFORM_SD
            UiLicenseTypeEnum.FOOTAGE_ENHANCED -> LicenseTypeEnum.FOOTAGE_ENHANCED
            UiLicenseTypeEnum.FOOTAGE_ENTERPRISE_STANDARD_4K -> LicenseTypeEnum.FOOTAGE_ENTERPRISE_STANDARD_4K
            UiLicenseTypeEnum.FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K -> LicenseTypeEnum.FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K
            // `OTHER` is mapped like any other constant, so it survives a round trip unchanged.
            UiLicenseTypeEnum.OTHER -> LicenseTypeEnum.OTHER
        }
    }

    /**
     * Java callers reach this as a static method, the same as the opposite direction.
     */
    @JvmStatic
    fun toUiLicenseType(lte: LicenseTypeEnum?): UiLicenseTypeEnum? {
        // This is also exhaustive without `else`, so a new studio constant must get a branch here
        // to compile.
        return when (lte) {
            null -> null
            // Branch order differs from the method above, but each enum constant matches exactly
            // one branch, so order has no effect on the result.
            LicenseTypeEnum.ENTERPRISE_STANDARD -> UiLicenseTypeEnum.ENTERPRISE_STANDARD
            LicenseTypeEnum.STANDARD -> UiLicenseTypeEnum.STANDARD
            LicenseTypeEnum.ENHANCED -> UiLicenseTypeEnum.ENHANCED
            LicenseTypeEnum.ASSET_ALL -> UiLicenseTypeEnum.ASSET_ALL
            LicenseTypeEnum.COMMERCIAL_USE -> UiLicenseTypeEnum.COMMERCIAL_USE
            LicenseTypeEnum.INTEGRATED_MEDIA -> UiLicenseTypeEnum.INTEGRATED_MEDIA
            LicenseTypeEnum.EDITORIAL -> UiLicenseTypeEnum.EDITORIAL
            LicenseTypeEnum.PREMIER -> UiLicenseTypeEnum.PREMIER
            LicenseTypeEnum.PREMIER_DIGITAL -> UiLicenseTypeEnum.PREMIER_DIGITAL
            LicenseTypeEnum.PREMIER_SOCIAL_MEDIA -> UiLicenseTypeEnum.PREMIER_SOCIAL_MEDIA
            LicenseTypeEnum.PREMIER_EDITORIAL_COMP -> UiLicenseTypeEnum.PREMIER_EDITORIAL_COMP
            LicenseTypeEnum.PREMIER_EDITORIAL_ALL_DIGITAL -> UiLicenseTypeEnum.PREMIER_EDITORIAL_ALL_DIGITAL
            LicenseTypeEnum.PREMIER_EDITORIAL_ALL_MEDIA -> UiLicenseTypeEnum.PREMIER_EDITORIAL_ALL_MEDIA
            LicenseTypeEnum.MEDIA -> UiLicenseTypeEnum.MEDIA
            LicenseTypeEnum.MEDIA_DIGITAL -> UiLicenseTypeEnum.MEDIA_DIGITAL
            LicenseTypeEnum.MEDIA_SOCIAL_MEDIA -> UiLicenseTypeEnum.MEDIA_SOCIAL_MEDIA
            LicenseTypeEnum.ENTERPRISE_COMP -> UiLicenseTypeEnum.ENTERPRISE_COMP
            LicenseTypeEnum.MULTI_SHARE -> UiLicenseTypeEnum.MULTI_SHARE
            LicenseTypeEnum.FOOTAGE_STANDARD -> UiLicenseTypeEnum.FOOTAGE_STANDARD
            LicenseTypeEnum.FOOTAGE_MEDIA -> UiLicenseTypeEnum.FOOTAGE_MEDIA
            LicenseTypeEnum.FOOTAGE_PREMIER -> UiLicenseTypeEnum.FOOTAGE_PREMIER
            LicenseTypeEnum.FOOTAGE_PREMIER_4K -> UiLicenseTypeEnum.FOOTAGE_PREMIER_4K
            LicenseTypeEnum.FOOTAGE_PREMIER_HD -> UiLicenseTypeEnum.FOOTAGE_PREMIER_HD
            LicenseTypeEnum.FOOTAGE_PREMIER_SD -> UiLicenseTypeEnum.FOOTAGE_PREMIER_SD
            LicenseTypeEnum.FOOTAGE_PREMIER_LOWRES -> UiLicenseTypeEnum.FOOTAGE_PREMIER_LOWRES
            LicenseTypeEnum.FOOTAGE_MEDIA_4K -> UiLicenseTypeEnum.FOOTAGE_MEDIA_4K
            LicenseTypeEnum.FOOTAGE_MEDIA_HD -> UiLicenseTypeEnum.FOOTAGE_MEDIA_HD
            LicenseTypeEnum.FOOTAGE_MEDIA_SD -> UiLicenseTypeEnum.FOOTAGE_MEDIA_SD
            LicenseTypeEnum.FOOTAGE_MEDIA_LOWRES -> UiLicenseTypeEnum.FOOTAGE_MEDIA_LOWRES
            LicenseTypeEnum.FOOTAGE_SELECT_MEDIA_4K -> UiLicenseTypeEnum.FOOTAGE_SELECT_MEDIA_4K
            LicenseTypeEnum.FOOTAGE_SELECT_MEDIA_HD -> UiLicenseTypeEnum.FOOTAGE_SELECT_MEDIA_HD
            LicenseTypeEnum.FOOTAGE_SELECT_PREMIER_4K -> UiLicenseTypeEnum.FOOTAGE_SELECT_PREMIER_4K
            LicenseTypeEnum.FOOTAGE_SELECT_PREMIER_HD -> UiLicenseTypeEnum.FOOTAGE_SELECT_PREMIER_HD
            LicenseTypeEnum.FOOTAGE_SM_MEDIA_SD -> UiLicenseTypeEnum.FOOTAGE_SM_MEDIA_SD
            LicenseTypeEnum.FOOTAGE_SM_MEDIA_HD -> UiLicenseTypeEnum.FOOTAGE_SM_MEDIA_HD
            LicenseTypeEnum.FOOTAGE_SM_PREMIER_SD -> UiLicenseTypeEnum.FOOTAGE_SM_PREMIER_SD
            LicenseTypeEnum.FOOTAGE_SM_PREMIER_HD -> UiLicenseTypeEnum.FOOTAGE_SM_PREMIER_HD
            LicenseTypeEnum.FOOTAGE_COMP -> UiLicenseTypeEnum.FOOTAGE_COMP
            LicenseTypeEnum.ASSET_ALL_VIDEO -> UiLicenseTypeEnum.ASSET_ALL_VIDEO
            LicenseTypeEnum.FOOTAGE_PLATFORM_HD -> UiLicenseTypeEnum.FOOTAGE_PLATFORM_HD
            LicenseTypeEnum.FOOTAGE_PLATFORM_SD -> UiLicenseTypeEnum.FOOTAGE_PLATFORM_SD
            LicenseTypeEnum.FOOTAGE_ENHANCED -> UiLicenseTypeEnum.FOOTAGE_ENHANCED
            LicenseTypeEnum.FOOTAGE_ENTERPRISE_STANDARD_4K -> UiLicenseTypeEnum.FOOTAGE_ENTERPRISE_STANDARD_4K
            LicenseTypeEnum.FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K -> UiLicenseTypeEnum.FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K
            // With both directions mapping names one to one,
            // `toUiLicenseType(toStudioLicenseType(x))` returns `x` for each constant listed in
            // both methods.
            LicenseTypeEnum.OTHER -> UiLicenseTypeEnum.OTHER
        }
    }

    /**
     * `inClass` names the type of the incoming elements, not of the result: passing the UI enum
     * class yields studio values, and the reverse. The declared return type is `List<Enum<*>>`, so
     * callers must cast elements to the enum they expect.
     */
    @JvmStatic
    fun convertLicenseTypes(list: List<*>?, inClass: Class<*>): List<Enum<*>>? {
        // A null list returns null, while null elements are dropped before mapping, so the result
        // can be shorter than the input. For example, `[UI STANDARD, null]` with `inClass` set to
        // the UI class gives `[studio STANDARD]`.
        return list?.filterNotNull()?.mapNotNull {
            // `inClass` is compared by equality with each class token and is checked again for
            // every element, though it never changes inside the loop.
            when (inClass) {
                // The unchecked `as` requires every non-null element to be a UI license type; an
                // element of any other type throws `ClassCastException` and aborts the whole call.
                UiLicenseTypeEnum::class.java -> toStudioLicenseType(it as UiLicenseTypeEnum)
                // This branch also casts, so a list passed with the studio class token must
                // contain only studio license types.
                LicenseTypeEnum::class.java -> toUiLicenseType(it as LicenseTypeEnum)
                else -> null
            }
        }
    }
}
