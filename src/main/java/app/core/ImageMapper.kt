/*
 * Converts stock images between the UI model and the studio API model in both directions,
 * including the lists of related images nested in each. The public entry points return null for
 * null input and delegate to buildImage or buildUiImage. Those builders copy the shared fields and
 * hand the sub-objects (type, status, contributor, sizes, categories) to the other mappers. Nested
 * visuallySimilar and sameModel lists go back through convertList, which calls the single-image
 * entry points again, so a whole tree of related images is mapped in one call.
 */
package app.core

import android.content.Context
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.ImageSizes
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.ui.models.Category
import com.miririx.ui.models.StockImage

object ImageMapper {
    @JvmStatic
    fun toImage(image: StockImage?): Image? {
        image ?: return null
        // The Context is not a parameter here; it is fetched from AppContextProvider on each call
        // and handed to buildImage.
        return buildImage(image, AppContextProvider.getContext())
    }

    @JvmStatic
    fun toUiImage(image: Image?): StockImage? {
        image ?: return null
        return buildUiImage(image)
    }

    @JvmStatic
    fun convertList(list: List<*>?, inClass: Class<*>): List<Any>? {
        list ?: return null

        val mappedList = mutableListOf<Any>()
        for (e in list) {

            // For example, passing StockImage::class.java maps each element with toImage and
            // yields Image objects. Any other class maps every element to null, so the result is
            // an empty list rather than null.
            val result = when (inClass) {
                StockImage::class.java -> toImage(e as StockImage)
                Image::class.java -> toUiImage(e as Image)
                else -> null
            }

            // Elements whose mapping returns null are dropped, so the output can be shorter than
            // the input.
            result?.let { mappedList.add(result) }
        }

        return mappedList
    }

    fun buildImage(image: StockImage, context: Context): Image {
        // The website host comes from AppConfig inside the url builder; no locale segment.
        // Display slots are filled in the order thumbSmall, preview450, original. Nested image
        // lists are mapped recursively through convertList.
        return Image(
            id = image.id,
            alt = image.description,
            description = image.description,
            imageType = ImageTypeMapper.toEnum(image.imageType),
            aspect = image.aspect,
            keywords = (image.keywords as List<String>?)?.toMutableList(),
            hasPropertyRelease = image.hasPropertyRelease,
            hasModelRelease = image.hasModelRelease,
            isEditorial = image.isEditorial,
            releases = (image.releases as List<String>?)?.toMutableList(),
            src = image.assetsInfo?.thumbSmall?.url,
            status = MediaStatusMapper.toEnum(image.status),
            link = UrlBuilder.buildConsumerWebsiteImageUrl(null, image.id),
            displays = ImageSizes(
                ImageSizeMapper.toImageSize(image.assetsInfo?.thumbSmall),
                ImageSizeMapper.toImageSize(image.assetsInfo?.preview450),
                ImageSizeMapper.toImageSize(image.assetsInfo?.original),
            ),
            sizes = ImageAssetsMapper.toImageAssets(image.assetsInfo),
            contributor = ContributorMapper.toContributor(image.contributor),
            categories = ListMapper.mapList(image.categories, Category::class.java) as MutableList<com.miririx.api.studio.models.Category>?,
            visuallySimilar = convertList(image.visuallySimilar, StockImage::class.java) as MutableList<Image>?,
            sameModel = convertList(image.sameModel, StockImage::class.java) as MutableList<Image>?
        )
    }

    fun buildUiImage(image: Image): StockImage {
        // The StockImage constructor is called positionally, so the argument order must match its
        // parameter list exactly; the literal false and null values fill positions that this
        // mapping does not take from Image.
        return StockImage(
            image.id,
            null,
            image.description,
            ContributorMapper.toStockContributor(image.contributor),
            image.aspect,
            ImageTypeMapper.toModel(image.imageType),
            image.isEditorial,
            false,
            false,
            image.hasModelRelease,
            image.hasPropertyRelease,
            MediaStatusMapper.toModel(image.status),
            ListMapper.mapList(image.categories, com.miririx.api.studio.models.Category::class.java),
            image.keywords,
            ImageAssetsMapper.toDetails(image.sizes, image),
            image.releases,
            null,
            convertList(image.visuallySimilar, Image::class.java) as List<StockImage?>?,
            convertList(image.sameModel, Image::class.java) as List<StockImage?>?,
            image.displays?.let { ImageDisplayMapper.map(it) }
        )
    }

    /**
     * Unlike toUiImage, this takes and returns non-null lists and maps each element straight
     * through buildUiImage.
     */
    fun toUiImages(images: List<Image>): List<StockImage> =
        images.map { buildUiImage(it) }
}
