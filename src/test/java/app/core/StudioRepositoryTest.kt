/*
 * Runs the studio repository that NetworkComponent hands out against a StandInServer, covering
 * keyword search with paging, creating and filling a collection, and how HTTP errors come back.
 * JUnit builds a new instance for every test, so each test gets its own server and starts with no
 * collections. setUp sets the host root from the started server and sets the application context,
 * and only then constructs NetworkComponent. Each test takes its repository from the shared
 * network field, and tearDown stops the server.
 */
package app.core

import com.miririx.api.studio.enums.FilterOrientationEnum
import com.miririx.api.studio.enums.RoleEnum
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.ImageFilterOptions
import com.miririx.api.studio.models.request.AddItemToFolderRequest
import com.miririx.api.studio.models.request.CreateMyCollectionRequest
import com.miririx.api.studio.models.request.ImageGetRequest
import com.miririx.api.studio.models.request.ImageSearchRequest
import com.miririx.api.studio.models.request.MyCollectionHoldingsRequest
import com.miririx.api.studio.models.request.MyCollectionSearchRequest
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * The studio data source as the program joins it: StudioRepository over Retrofit and the app's
 * HTTP client, talking to the stand-in server that the host setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class StudioRepositoryTest {
    private val server = StandInServer()
    private lateinit var network: NetworkComponent

    @Before
    fun setUp() {
        // Passes 0 as the port, so the address is always read back through baseUrl() and never
        // fixed in the test.
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        network = NetworkComponent(application, AccountManager())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun keywordSearchWithAFilterGivesTheMatchingImagesPageByPage() = runBlocking {
        // "landmarks" (the category Buildings/Landmarks) also finds the upright cyclist 1000004, which
        // the orientation filter leaves out.
        val filter = ImageFilterOptions(orientation = FilterOrientationEnum.HORIZONTAL)
        val repository = network.studioRepository()

        // The fifth argument is the page number (1, then 2) and the sixth is the page size (1).
        // Two matching records at one per page give two pages, so these two calls together cover
        // the whole result.
        val first = repository.searchImages(ImageSearchRequest("landmarks", "en", "", filter, 1, 1, false, false))
        val second = repository.searchImages(ImageSearchRequest("landmarks", "en", "", filter, 2, 1, false, false))

        // The ids are compared as a set, so the test does not depend on which page held which
        // image.
        val images = first.media!! + second.media!!
        assertEquals(setOf("1000002", "1000007"), images.map { it.id }.toSet())
        assertEquals("Street market after rain", images.first { it.id == "1000007" }.title)
        // The pagination sits inside a pagination wrapper. With 2 records and a page size of 1,
        // totalPages is 2 and the second call reports page 2.
        val pagination = second.pagination!!.pagination!!
        assertEquals(2, pagination.pageNumber)
        assertEquals(2, pagination.totalPages)
        assertEquals(2, pagination.totalRecords)
    }

    @Test
    fun aCreatedCollectionWithAnAddedItemIsSeenByTheNextListing() = runBlocking {
        signInThroughStandIn(network)
        val repository = network.studioRepository()

        val created = repository.createMyCollection(CreateMyCollectionRequest("Winter"))
        // The cast fails the test with a ClassCastException if creation came back as an error. The
        // new collection's id is needed for the add and for reading the holdings.
        val id = (created as DataResult.Success).data.id!!
        val added = repository.addItemToFolder(
            id, AddItemToFolderRequest(listOf(AddItemToFolderRequest.MediaFolderItem("image", "1000001", null)))
        )

        assertTrue(added is DataState.Success)
        val listed = repository.searchMyCollections(MyCollectionSearchRequest(listOf(RoleEnum.OWNER), 1, 50))
        // single() passes only if the owner listing holds exactly the collection made above, which
        // a fresh server per test allows.
        val collection = (listed as DataResult.Success).data.single()
        assertEquals("Winter", collection.name)
        // A count of 1 shows that the one item added above is counted in the listing.
        assertEquals(1, collection.imageCount)
        val holdings = repository.getMyCollectionHoldings(MyCollectionHoldingsRequest(id, null, 1, 50))
        val item = (holdings as DataState.Success).data.items.single()
        assertEquals("Red fox in fresh snow", (item.mediaItem as Image).title)
    }

    @Test
    fun httpErrorsReachTheCallerThrownOrWrappedAsEachMethodSays() = runBlocking {
        val repository = network.studioRepository()

        try {
            // getImageById lets the HttpException escape, so fail() is reached only if the call
            // returns normally.
            repository.getImageById(ImageGetRequest("404404"))
            fail("a missing image must throw")
        } catch (error: HttpException) {
            assertEquals(404, error.code())
        }
        // Collections need a signed-in user; the anonymous user's call is refused with 401.
        val created = repository.createMyCollection(CreateMyCollectionRequest("Winter"))
        // createMyCollection does not throw. It returns a DataResult.Error whose error is the
        // HttpException with the status code.
        assertEquals(401, ((created as DataResult.Error).error as HttpException).code())
        // deleteCollection reports its failure as a DataState.Error, and only that type is checked
        // here.
        assertTrue(repository.deleteCollection("1") is DataState.Error)
    }
}
