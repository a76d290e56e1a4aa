/*
 * Checks the Search tab overview's view model against the app's real category repository, file
 * manager and resources under Robolectric. Each test builds a fresh model, waits on the main
 * looper until its LiveData settles, then compares the result with what the same sources give
 * directly. No network is involved: the categories are local and the picture comes from a
 * registered content stream.
 */
package app.core

import android.net.Uri
import android.os.Looper
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CategoryMediaData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

/**
 * The Search tab overview's view model: the first popular categories of each media type, and a
 * picture picked from the gallery saved to the cache for a search by image.
 */
@RunWith(RobolectricTestRunner::class)
class SearchOverviewViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Polls the condition every 10 ms, idling the main looper each round so values posted to
     * LiveData get delivered, and fails with "timed out" after 5000 ms.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun model() = MediaOverviewViewModel(
        CategoryRepository(context),
        UriFileManager(AssetDownloader(NetworkComponent(context, AccountManager()).apiService.downloadUrlService), context),
        ResourceProvider(context),
    )

    @Test
    fun theOverviewShowsTheFirstCategoriesOfEachType() {
        val model = model()
        awaitMain { model.viewState().value is LoadState.Success }

        val data = (model.viewState().value as LoadState.Success).data as SearchOverviewData
        // The expected lists come from the same repository; take(6) keeps at most six and all of
        // them when there are fewer.
        val images = CategoryRepository(context).fetchCategories(MediaTypeEnum.IMAGE).take(6)
        val videos = CategoryRepository(context).fetchCategories(MediaTypeEnum.VIDEO).take(6)
        assertEquals(images, data.imageCategories)
        assertEquals(videos, data.videoCategories)
        assertTrue((data.videoCategories as List<CategoryMediaData>).all { it.mediaType == MediaTypeEnum.VIDEO })
    }

    @Test
    fun aPickedPictureIsCopiedToTheCacheAndItsPathReported() {
        val picked = Uri.parse("content://media/external/images/media/42")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        // The shadow content resolver hands these five bytes to whoever opens the picked uri, so
        // the copy can be checked byte for byte.
        shadowOf(context.contentResolver).registerInputStream(picked, ByteArrayInputStream(bytes))
        val model = model()

        model.onUrisSelected(listOf(picked))
        // The path LiveData stays null until the copy is done.
        awaitMain { model.cameraImagePath().value != null }

        val path = model.cameraImagePath().value!!.peekContent()
        // The copy must land under the cache directory with a .jpg name and hold exactly the
        // registered bytes.
        assertTrue(path.startsWith(context.cacheDir.path) && path.endsWith(".jpg"))
        assertArrayEquals(bytes, File(path).readBytes())
    }
}
