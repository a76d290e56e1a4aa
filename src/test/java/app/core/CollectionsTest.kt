package app.core

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import androidx.lifecycle.LiveData
import com.miririx.common.models.DataResult
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.models.MyCollection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The user's collections as the Collections tab keeps them: CollectionsViewModel over
 * MyCollectionRepositoryImpl and the studio data source, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    private val server = StandInServer()
    private val accountManager = AccountManager()
    private lateinit var network: NetworkComponent
    private lateinit var repository: MyCollectionRepositoryImpl
    private lateinit var viewModel: CollectionsViewModel

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        network = NetworkComponent(application, accountManager)
        runBlocking { signInThroughStandIn(network) }
        val events = MyCollectionEventManager()
        repository = MyCollectionRepositoryImpl(network.studioRepository(), events, AnalyticsTracker2(EventParamsBuilder()))
        viewModel = CollectionsViewModel(accountManager, application.resources, events, repository)
    }

    @After
    fun tearDown() {
        accountManager.scheduleRefresh(null)
        server.stop()
    }

    @Test
    fun aCollectionIsCreatedRenamedAndDeletedOnTheServerAndTheListFollows() {
        viewModel.createCollection("Trips")
        val id = (awaitResult(viewModel.createResult) as DataResult.Success).data
        viewModel.refresh()
        val created = awaitList { list -> list.any { it.id == id } }.single()
        assertEquals("Trips", created.name)

        viewModel.currentCollection = created
        viewModel.renameCollection("Holidays")
        assertEquals("Holidays", (awaitResult(viewModel.renameResult) as DataResult.Success).data.name)
        assertEquals(listOf("Holidays"), serverNames())

        viewModel.deleteCollections(listOf(created))
        assertEquals(listOf(created), (awaitResult(viewModel.deleteCollectionsResult) as DataResult.Success).data)
        assertEquals(emptyList<String>(), serverNames())
        assertTrue(repository.stateFlow.value.items.isEmpty())
    }

    @Test
    fun aRenameToTheSameNameInAnotherCaseIsNotSent() {
        viewModel.createCollection("Trips")
        awaitResult(viewModel.createResult)
        viewModel.refresh()
        viewModel.currentCollection = awaitList { it.isNotEmpty() }.single()
        viewModel.renameCollection("TRIPS")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, viewModel.renameResult.value)
        assertEquals(listOf("Trips"), serverNames())
    }

    @Test
    fun theCreateDialogRefusesAnEmptyName() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val names = mutableListOf<String>()
        val controller = CollectionDialogController(activity, object : CollectionDialogController.CollectionDialogListener {
            override fun getContext() = activity
            override fun onCreate(collectionName: String) {
                names += collectionName
            }
        })
        controller.showCreateDialog()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val create = dialog.getActionButton(DialogAction.POSITIVE)

        dialog.inputEditText!!.setText("   ")
        assertFalse(create.isEnabled)
        create.performClick()
        assertEquals(emptyList<String>(), names)

        controller.showCreateDialog()
        dialog.inputEditText!!.setText(" Trips ")
        assertTrue(create.isEnabled)
        create.performClick()
        assertEquals(listOf("Trips"), names)
    }

    private fun serverNames() = runBlocking {
        (repository.loadCollectionPage(1, 20) as DataResult.Success).data.map { it.name }
    }

    /** The first result after Loading that the view model posts. */
    private fun <T> awaitResult(liveData: LiveData<Event<DataResult<T>>>): DataResult<T> =
        await { liveData.value?.peekContent()?.takeIf { it !is DataResult.Loading } }

    @Suppress("UNCHECKED_CAST")
    private fun awaitList(condition: (List<MyCollection>) -> Boolean): List<MyCollection> = await {
        ((viewModel.viewState().value as? LoadState.Success)?.data as? List<MyCollection>)?.takeIf(condition)
    }

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 5 s")
    }
}
