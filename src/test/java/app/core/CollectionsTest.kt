/*
 * Exercises the Collections tab's view models and repositories end to end against a local server
 * that StandInNetwork starts signed in, checking both what the models post and what the server
 * holds afterwards. setUp wires one MyCollectionEventManager and one AnalyticsTracker2 into the
 * repository, the folder repository and CollectionsViewModel. tearDown stops the server after each
 * test. Asynchronous results are read by handing a block to await that yields null until the
 * wanted value is present. serverNames and holdingsOnServer read the server's state back with a
 * fresh page request.
 */
package app.core

import android.os.Looper
import android.os.Parcel
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import androidx.lifecycle.LiveData
import com.miririx.api.studio.models.request.MyCollectionHoldingsRequest
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import com.miririx.ui.models.CollectionItem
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
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server; the
     * account manager and network below come from it.
     */
    private val standIn = StandInNetwork(signIn = true)
    private val accountManager = standIn.accountManager
    private val network = standIn.network
    /**
     * Assigned in setUp. All four share the events instance created there.
     */
    private lateinit var repository: MyCollectionRepositoryImpl
    private lateinit var viewModel: CollectionsViewModel
    private lateinit var events: MyCollectionEventManager
    private lateinit var folders: StudioCollectionRepository2

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        events = MyCollectionEventManager()
        val analytics = AnalyticsTracker2(EventParamsBuilder())
        // folders gets this same repository and events object, so collection edits and folder
        // edits go through one shared pair.
        repository = MyCollectionRepositoryImpl(network.studioRepository(), events, analytics)
        folders = StudioCollectionRepository2(network.studioRepository(), repository, events, analytics)
        viewModel = CollectionsViewModel(accountManager, application.resources, events, repository)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aCollectionIsCreatedRenamedAndDeletedOnTheServerAndTheListFollows() {
        // awaitResult skips Loading, and the Success data is the new collection's id.
        viewModel.createCollection("Trips")
        val id = (awaitResult(viewModel.createResult) as DataResult.Success).data
        viewModel.refresh()
        // single() applies to the whole list, not to the match, so this also checks that the
        // account holds no other collection.
        val created = awaitList { list -> list.any { it.id == id } }.single()
        assertEquals("Trips", created.name)

        viewModel.currentCollection = created
        // renameCollection takes only the new name; the collection it acts on is the one assigned
        // to currentCollection just above.
        viewModel.renameCollection("Holidays")
        assertEquals("Holidays", (awaitResult(viewModel.renameResult) as DataResult.Success).data.name)
        // serverNames sends a fresh request, so this checks the server rather than local state.
        assertEquals(listOf("Holidays"), serverNames())

        // The delete result carries the deleted collections themselves. Afterwards both the server
        // and the repository's state must be empty.
        viewModel.deleteCollections(listOf(created))
        assertEquals(listOf(created), (awaitResult(viewModel.deleteCollectionsResult) as DataResult.Success).data)
        assertEquals(emptyList<String>(), serverNames())
        assertTrue(repository.stateFlow.value.items.isEmpty())
    }

    @Test
    fun aCollectionItemReadBackFromAParcelKeepsItsFields() {
        // The null fourth argument checks that a null field also survives the round trip.
        val item = CollectionItem("7", "42", MediaTypeEnum.IMAGE, null, java.util.Date(1000L))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(item, 0)
        // Rewinds to the start so the read begins at the item just written rather than past its
        // end.
        parcel.setDataPosition(0)
        // The class loader is passed so the parcel can resolve the CollectionItem class when it
        // reads the item back.
        val back = parcel.readParcelable<CollectionItem>(CollectionItem::class.java.classLoader)!!
        parcel.recycle()
        assertEquals(item, back)
        assertEquals("42", back.getMediaId())
    }

    @Test
    fun aRenameToTheSameNameInAnotherCaseIsNotSent() {
        viewModel.createCollection("Trips")
        awaitResult(viewModel.createResult)
        viewModel.refresh()
        viewModel.currentCollection = awaitList { it.isNotEmpty() }.single()
        viewModel.renameCollection("TRIPS")
        // Idling runs everything posted to the main looper, so a null renameResult afterwards
        // means nothing was posted, not that the result hasn't arrived yet.
        shadowOf(Looper.getMainLooper()).idle()
        // The new name differs from the stored one only in case, so it is neither posted nor sent
        // to the server.
        assertEquals(null, viewModel.renameResult.value)
        assertEquals(listOf("Trips"), serverNames())
    }

    @Test
    fun theCreateDialogRefusesAnEmptyName() {
        // A Robolectric-built AppCompatActivity gives the dialog a real activity to show in.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val names = mutableListOf<String>()
        // The listener records each name passed to onCreate, so names holds exactly what the
        // dialog accepted.
        val controller = CollectionDialogController(activity, object : CollectionDialogController.CollectionDialogListener {
            override fun getContext() = activity
            override fun onCreate(collectionName: String) {
                names += collectionName
            }
        })
        controller.showCreateDialog()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val create = dialog.getActionButton(DialogAction.POSITIVE)

        // Text made only of whitespace counts as empty: the button is disabled, and a click adds
        // nothing.
        dialog.inputEditText!!.setText("   ")
        assertFalse(create.isEnabled)
        create.performClick()
        assertEquals(emptyList<String>(), names)

        controller.showCreateDialog()
        // Surrounding spaces are trimmed, so onCreate receives "Trips".
        dialog.inputEditText!!.setText(" Trips ")
        assertTrue(create.isEnabled)
        create.performClick()
        assertEquals(listOf("Trips"), names)
    }

    @Test
    fun anImageAddedToACollectionIsInItsContentsAndSelectedItemsAreDeleted() {
        // The collection is created directly through the repository, with no view model involved.
        val collection = runBlocking { (repository.createCollection("Cities", ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS)) as DataResult.Success).data }
        val chooser = DamCollectionViewModel(repository, folders, accountManager, RuntimeEnvironment.getApplication().resources)
        // UNDISPATCHED runs the collector up to first() before addMediaToCollection is called, so
        // the event can't be emitted before anyone is listening.
        val added = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) {
            events.events.first { it is MediaEntry.MediaAddedEvent }
        }
        chooser.addMediaToCollection("1000004", MediaTypeEnum.IMAGE, collection.id)
        // getCompleted is read only once isCompleted is true, since it throws on an unfinished
        // Deferred.
        assertEquals(collection.id, (await { if (added.isCompleted) added.getCompleted() else null } as MediaEntry.MediaAddedEvent).collectionId)

        val contents = DamCollectionItemsViewModel(repository, folders, events, StudioMediaRepository(network.studioRepository(), Dispatchers.IO))
        contents.setCollection(collection)
        contents.loadPage(1)
        // The block yields null until the first page has produced items.
        val items = await { contents.getMediaItems().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1000004"), items.map { it.id })
        assertTrue(contents.hasHeaderItem())
        contents.selectAll()
        assertEquals(listOf("1000004"), contents.getSelectedItems().map { it.id })
        contents.deselectAll()

        // The list has a header at the top, so index 1 is the first media item.
        contents.toggleSelection(1)
        // The !! operators fail the test if a selected item lacks a holding id or type.
        val selected = contents.getSelectedItems().map { FolderMediaEntry(it.holdingId!!, it.type!!) }
        contents.updateFolder(collection.id, selected)
        // The result data is the list of holding ids removed. The test then waits for the local
        // list to empty and checks that the server lists no holdings either.
        assertEquals(selected.map { it.holdingId }, (awaitResult(contents.folderItemsResult) as DataResult.Success).data)
        await { contents.getMediaItems().takeIf { it.isEmpty() } }
        assertEquals(emptyList<Any>(), holdingsOnServer(collection.id))
    }

    @Test
    fun theChooserOffersTheThreeCollectionsSavedToLastNewestFirst() = runBlocking {
        val context = ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS)
        val ids = listOf("A", "B", "C", "D").map { (repository.createCollection(it, context) as DataResult.Success).data.id }
        repository.loadCollectionPage(1, 20)
        ids.forEach { folders.addItemToFolder(context, MediaCollectionEvent(it, "image", "1000004")) }

        assertEquals(listOf("D", "C", "B"), repository.getCollections().map { it.name })
    }

    @Test
    fun aDeleteThatFailsForOneCollectionStillDropsTheOthersAndReportsTheError() = runBlocking {
        val context = ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS)
        val kept = (repository.createCollection("Kept", context) as DataResult.Success).data
        val gone = (repository.createCollection("Gone", context) as DataResult.Success).data

        val result = repository.deleteCollections(listOf(gone.id, "no-such-folder"), context)

        // The overall result is an Error, yet "Gone" is still dropped locally and on the server
        // while "Kept" stays.
        assertTrue(result is DataState.Error)
        assertEquals(listOf(kept.id), repository.stateFlow.value.items.map { it.id })
        assertEquals(listOf("Kept"), serverNames())
    }

    /**
     * Reads the first page of up to 50 holdings. The cast fails the test on any result other than
     * Success.
     */
    private fun holdingsOnServer(collectionId: String) = runBlocking {
        (folders.getHoldings(MyCollectionHoldingsRequest(collectionId, null, 1, 50)) as DataState.Success).data.holdings
    }

    /**
     * Reads up to 20 collections with a new request on each call, in the server's order.
     */
    private fun serverNames() = runBlocking {
        (repository.loadCollectionPage(1, 20) as DataResult.Success).data.map { it.name }
    }

    /** The first result after Loading that the view model posts. */
    private fun <T> awaitResult(liveData: LiveData<Event<DataResult<T>>>): DataResult<T> =
        await { liveData.value?.peekContent()?.takeIf { it !is DataResult.Loading } }

    /**
     * The `as? List<MyCollection>` cast checks only that the value is a List, because generics are
     * erased; hence the suppression. The block yields null until the state is Success and the
     * condition holds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun awaitList(condition: (List<MyCollection>) -> Boolean): List<MyCollection> = await {
        ((viewModel.viewState().value as? LoadState.Success)?.data as? List<MyCollection>)?.takeIf(condition)
    }
}
