/*
 * Every call to start() stands for one launch of the app and counts one session in the stored
 * preferences that the activity holds, so sessions pile up across calls unless a test sets them
 * back through Preferences. The first test pushes one threshold at a time to its edge while the
 * others are held at zero. The second test answers the prompt by clicking the real dialog buttons
 * in order, checks what each answer leaves in Preferences, and finally checks the listener's
 * record of every action.
 */
package com.miririx.ui.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.format.DateUtils
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rate-the-app prompt as MainActivity builds it (7 days, 10 sessions, 20 events): when it
 * offers itself, and what each answer stores and does.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own activity,
     * Preferences and action list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The same stored counts and dates that the prompt reads, so a test can set a count or date
     * directly instead of waiting out the days.
     */
    private val preferences = RatingPrompt.Preferences(activity)
    private val actions = mutableListOf<RatingPrompt.Action>()

    /** One start of the app: a new prompt, as MainActivity.onCreate makes it. */
    private fun start(): RatingPrompt = RatingPrompt.Builder(activity)
        .setDaysUntilPrompt(7)
        .setSessionThreshold(10)
        .setEventThreshold(20)
        .setListener { actions += it }
        .build()
        .also { it.onCreate(null, "Miririx") }

    private fun click(dialog: DialogInterface, which: Int) {
        (dialog as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        // The click hands the button's listener and the dismissal to the main looper, and idle()
        // runs them so that the answer is stored, and the next dialog exists, before the following
        // line reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsOnceDaysSessionsOrEventsReachTheirThresholds() {
        // Sessions 1 to 9 stay below the threshold of 10, and the tenth start reaches it.
        repeat(9) { assertFalse(start().shouldShowPrompt) }
        assertTrue(start().shouldShowPrompt)

        preferences.setSessionCount(0)
        // Nineteen events, one short of 20, and the also sets sessions back after each start so
        // they can never add up to 10 during these checks.
        repeat(19) { RatingPrompt.recordSignificantEvent(activity) }
        assertFalse(start().also { preferences.setSessionCount(0) }.shouldShowPrompt)
        // The twentieth event reaches the event threshold.
        RatingPrompt.recordSignificantEvent(activity)
        assertTrue(start().also { preferences.setSessionCount(0) }.shouldShowPrompt)

        // Events go back to zero, so from here only the install date can bring the prompt.
        preferences.setSignificantEventCount(0)
        // Six days back is one day short of the 7-day wait.
        preferences.setInstallDate(System.currentTimeMillis() - 6 * DateUtils.DAY_IN_MILLIS)
        assertFalse(start().also { preferences.setSessionCount(0) }.shouldShowPrompt)
        // Seven days back, plus the milliseconds until start runs, meets the wait.
        preferences.setInstallDate(System.currentTimeMillis() - 7 * DateUtils.DAY_IN_MILLIS)
        assertTrue(start().also { preferences.setSessionCount(0) }.shouldShowPrompt)
    }

    @Test
    fun eachAnswerIsStoredAndActedOn() {
        start()
        // Twenty events meet the event threshold, so the next start offers the prompt.
        repeat(20) { RatingPrompt.recordSignificantEvent(activity) }

        // Remind me later: everything counted is cleared, and the next start counts afresh.
        val remind = start()
        remind.show()
        // The positive button of the first dialog leads to rateDialog, which holds the three
        // answers: neutral to remind, positive to rate and negative to decline.
        click(remind.promptDialog, DialogInterface.BUTTON_POSITIVE)
        click(remind.rateDialog, DialogInterface.BUTTON_NEUTRAL)
        assertEquals(0, preferences.getSignificantEventCount())
        assertEquals(0L, preferences.getInstallDate())
        assertFalse(start().shouldShowPrompt)

        // Rate: agreement stored, the store page opened, no prompt again.
        repeat(20) { RatingPrompt.recordSignificantEvent(activity) }
        val rate = start()
        rate.show()
        click(rate.promptDialog, DialogInterface.BUTTON_POSITIVE)
        click(rate.rateDialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(preferences.hasAgreedToRate())
        // Robolectric records the activity that the Rate answer started, and nextStartedActivity
        // takes it from that record.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertFalse(start().shouldShowPrompt)

        // No thanks: never shown again.
        preferences.setHasAgreedToRate(false)
        val decline = start()
        decline.show()
        click(decline.promptDialog, DialogInterface.BUTTON_POSITIVE)
        click(decline.rateDialog, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(preferences.isNeverShow())
        assertFalse(start().shouldShowPrompt)

        // Each run adds Displayed when shown and Will rate on the first dialog's positive button,
        // then the answer chosen.
        assertEquals(
            listOf("Displayed", "Will rate", "Remind", "Displayed", "Will rate", "Rate", "Displayed", "Will rate", "Decline"),
            actions.map { it.getName() }
        )
    }
}
