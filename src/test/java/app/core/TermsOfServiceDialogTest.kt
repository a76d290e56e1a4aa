/*
 * Drives the terms-of-service dialog and its view model against the server and network that a
 * LicensingStandIn owns. In the first test, the user's terms are withdrawn after sign-in, the
 * dialog is shown in a bare AppCompatActivity with an injected factory and analytics, and its
 * positive button is clicked. The result bundle and the repository's agreedTime must then both
 * show the acceptance. The second test skips the dialog and loads the view model directly for a
 * user who keeps the agreement. tearDown stops the LicensingStandIn after each test.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The licence terms dialog against the stand-in: a user with no agreement on record is shown the
 * terms; accepting records the agreement and reports it to the screen that asked. One who agreed
 * before is not asked again.
 */
@RunWith(RobolectricTestRunner::class)
class TermsOfServiceDialogTest {
    private val standIn = LicensingStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun acceptingTheShownTermsRecordsTheAgreement() = runBlocking {
        signInThroughStandIn(standIn.network)
        // The stand-in's user starts with the terms accepted: this one has taken them back.
        standIn.server.withdrawTerms()
        val repository = standIn.network.studioRepository()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: Bundle? = null
        // The listener is registered before the dialog is shown, so a result posted under
        // TERMS_RESULT_KEY reaches the result variable.
        activity.supportFragmentManager.setFragmentResultListener(TermsOfServiceDialog.TERMS_RESULT_KEY, activity) { _, b -> result = b }

        TermsOfServiceDialog.create("https://example.com/license").apply {
            viewModelFactory = standIn.factory { TermsOfServiceViewModel(TermsOfServiceUseCase(repository)) }
            analytics = standIn.analytics()
        }.show(activity.supportFragmentManager, "terms")
        // Clicking can only happen once the shown dialog is the ErrorText type, which is the type
        // the button is read from below.
        idleUntil { ShadowDialog.getLatestDialog() is ErrorText }

        val terms = ShadowDialog.getLatestDialog() as ErrorText
        // The positive button is the accept action whose outcome the assertions below check.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { result != null }

        assertEquals(true, result!!.getBoolean(TermsOfServiceDialog.TERMS_RESULT_IS_ACCEPTED_KEY))
        // The agreement is read back from the server through the repository, not only from the
        // bundle.
        assertNotNull(repository.getTermsOfService().agreedTime)
    }

    @Test
    fun aUserWhoAgreedBeforeIsNotAskedAgain() = runBlocking {
        signInThroughStandIn(standIn.network)
        val repository = standIn.network.studioRepository()
        val model = TermsOfServiceViewModel(TermsOfServiceUseCase(repository))

        model.load()
        idleUntil { model.getTermsState().value != null }

        // For a user who already agreed, the terms state holds true, and peekContent reads it
        // without consuming it.
        assertEquals(true, model.getTermsState().value!!.peekContent())
        // takeIf turns any state other than LoadState.Success into null, so this passes only when
        // the view state has not reached Success.
        assertEquals(null, model.viewState().value.takeIf { it is LoadState.Success })
    }
}
