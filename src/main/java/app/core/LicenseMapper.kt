/*
 * Converts licenses between the app's LicenseInfo and the studio API's License, in both
 * directions. toStudioLicense and toUiLicense map field by field and hand media type, size,
 * license type, product and media item to their own mappers. convertLicenses picks the direction
 * from a class token, and toUiLicenses maps a typed list. Null input in either direction gives
 * null.
 */
package app.core

import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.ImageFileTypeEnum
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.api.studio.interfaces.FileTypeEnum
import com.miririx.api.studio.models.License
import com.miririx.common.models.User

object LicenseMapper {
    @JvmStatic
    fun toStudioLicense(license: LicenseInfo?): License? {
        if (license == null) {
            return null
        }
        // The content provider is always the same fixed constant, and the trailing positional
        // argument is always null.
        return License(
            contentId = license.mediaId,
            contentType = MediaTypeMapping.toApiType(license.mediaType),
            contentSize = LicensedContentMapper.toStudioSize(license.mediaSize),
            contentProvider = ContentProviderEnum.SHUTTERSTOCK_MEDIA,
            licenseName = LicenseTypeMapper.toStudioLicenseType(license.licenseType),
            globalAccountsUserId = license.user?.accountId?.toInt(),
            insertTime = license.createdDate,
            product = SubscriptionListMapper.toStudioProduct(license.product),
            mediaItem = MediaMapper.toMedia(license.mediaItem),
            null
        )
    }

    @JvmStatic
    fun convertLicenses(otherLicenses: List<Any?>?, inClass: Class<*>): List<Any>? {
        if (otherLicenses == null) {
            return null
        }
        val result = arrayListOf<Any>()
        otherLicenses.forEach { other ->
            val newLicense =
                if (inClass == LicenseInfo::class.java) {
                    toStudioLicense(other as LicenseInfo)
                } else if (inClass == License::class.java) {
                    toUiLicense(other as License)
                } else {
                    null
                }
            newLicense?.let { other2 ->
                result.add(other2)
            }
        }
        return result
    }

    @JvmStatic
    fun toUiLicense(otherLicense: License?): LicenseInfo? {
        if (otherLicense == null) {
            return null
        }
        val mediaId = otherLicense.contentId
        val mediaType = MediaTypeMapping.toUiMediaType(otherLicense.contentType)
        val mediaSize = LicensedContentMapper.toUiSize(otherLicense.contentSize)
        // License stores no file format, so the format is derived from the content size by
        // getFileType.
        val mediaFormat = LicensedContentMapper.toUiFormat(getFileType(otherLicense))
        val licenseType = LicenseTypeMapper.toUiLicenseType(otherLicense.licenseName)
        val product = SubscriptionListMapper.toUiProduct(otherLicense.product)
        val item = MediaMapper.toUiModel(otherLicense.mediaItem)
        val createdDate = otherLicense.insertTime
        // A User is built only when the license carries an account id, and it holds that id as a
        // Long.
        val user = if (otherLicense.globalAccountsUserId != null) {
            User().apply {
                accountId = otherLicense.globalAccountsUserId?.toLong() ?: 0L
            }
        } else {
            null
        }
        return LicenseInfo(mediaId, mediaType, mediaSize, mediaFormat, licenseType, product, item, createdDate, user)
    }

    private fun getFileType(license: License): FileTypeEnum? {
        // Vector image sizes map to EPS and every other image size to JPEG; sizes that are not an
        // ImageSizeTypeEnum give null.
        return if (license.contentSize is ImageSizeTypeEnum) {
            when (license.contentSize as ImageSizeTypeEnum) {
                ImageSizeTypeEnum.VECTOR -> ImageFileTypeEnum.EPS
                else -> ImageFileTypeEnum.JPEG
            }
        } else null

    }

    /**
     * Keeps list order; a null result from toUiLicense would be dropped, although it returns null
     * only for null input.
     */
    fun List<License>.toUiLicenses(): List<LicenseInfo> {
        return this.mapNotNull { license -> toUiLicense(license) }
    }
}
