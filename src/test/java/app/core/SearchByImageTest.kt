/*
 * Draws a solid-colour 40×30 JPEG into a temporary folder and passes its path to the
 * reverse-image-search repositories. ReverseImageSearchRepository handles images and
 * ReverseImageSearchRepository2 handles videos, both on a NetworkComponent aimed at a
 * StandInServer. The image test asks for pages 1 and 2 with two items each. It expects a given id
 * first, two items on each page and four distinct ids across the two pages. The video test asks
 * for three results and checks which id comes first.
 */
package app.core

import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Search by image through both reverse-image-search repositories: the picture is uploaded, the
 * stand-in ranks its catalogue by likeness, and the items are then fetched by id.
 */
@RunWith(RobolectricTestRunner::class)
class SearchByImageTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards; the getter target is
     * needed because JUnit looks for the rule on a public getter.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val server = StandInServer()
    private lateinit var network: NetworkComponent
    private lateinit var localeProvider: LocaleProvider

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        network = NetworkComponent(application, AccountManager())
        localeProvider = LocaleProvider(application)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun picture(colour: Color): String {
        // Every pixel gets the same colour, and the file is written as picked.jpg each time, so a
        // later call overwrites the earlier file.
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 30) for (x in 0 until 40) image.setRGB(x, y, colour.rgb)
        val file = File(folder.root, "picked.jpg")
        ImageIO.write(image, "jpg", file)
        return file.path
    }

    @Test
    fun aGreenPictureFindsTheGreenImageFirstPageByPage() = runBlocking {
        val repository = ReverseImageSearchRepository(network.studioRepository(), FileContentConverterUseCase(), localeProvider, Dispatchers.IO)
        val path = picture(Color(40, 160, 60))

        // Both calls upload the same file, so the two pages come from one ranking.
        val first = repository.reverseImageSearch(path, 1, 2)
        val second = repository.reverseImageSearch(path, 2, 2)

        assertEquals(listOf("1000003"), first.media!!.take(1).map { it.id })
        assertEquals(2, first.media!!.size)
        assertEquals(2, second.media!!.size)
        // Four distinct ids from two pages of two means that no item appears on both pages.
        assertEquals(4, (first.media!! + second.media!!).map { it.id }.toSet().size)
    }

    @Test
    fun anOrangePictureFindsTheOrangeVideoFirst() = runBlocking {
        val repository = ReverseImageSearchRepository2(network.studioRepository(), FileContentConverterUseCase(), localeProvider, Dispatchers.IO)

        // Page 1 with three items per page, so the whole list is the top three.
        val results = repository.searchVideosByImage(picture(Color(240, 130, 30)), 1, 3)

        assertEquals("2000003", results.media!!.first().id)
        assertEquals(3, results.media!!.size)
    }
}
