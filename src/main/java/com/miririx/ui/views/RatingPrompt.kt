/*
 * Decides when to ask the user to rate the app and runs a two-step dialog flow for it, keeping its
 * counters in a private SharedPreferences file through the nested Preferences class. onCreate must
 * run first: it builds both ErrorText dialogs, restores their state, restarts all counters when no
 * install date is stored or the stored version code differs, and counts a session. show() then
 * checks shouldShowPrompt. That check needs the prompt not yet shown, no earlier decline, no
 * earlier agreement, and any one of three thresholds. Button callbacks write the user's choice
 * back to Preferences and report an Action to the optional Listener.
 */
package com.miririx.ui.views

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateUtils
import app.core.ButtonOrientation
import app.core.ErrorText
import app.core.IapDialogAction
import app.core.UrlLauncher
import com.miririx.common.interfaces.NamedEnum
import com.miririx.ui.R
import java.util.Date

/**
 * The no-argument constructor leaves context and preferences uninitialized; only the secondary
 * constructors set them, so working instances come from one of those or from Builder.build().
 */
open class RatingPrompt() {
    lateinit var context: Context
    lateinit var preferences: Preferences
    /**
     * Both dialogs are lateinit and are assigned only in onCreate; calling onSaveInstanceState
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var promptDialog: ErrorText
    lateinit var rateDialog: ErrorText
    /**
     * True once show() has displayed the prompt in this instance, and carried across recreation
     * through the saved Bundle; it blocks a second display and stops further session counting.
     */
    private var hasSeenPrompt = false
    private var initialized = false

    private var daysUntilPrompt :Int = DAYS_UNTIL_PROMPT_FALLBACK
    private var sessionThreshold :Int = SESSION_THRESHOLD_FALLBACK
    private var eventThreshold :Int = EVENT_THRESHOLD_FALLBACK
    /**
     * -1 selects the built-in default string in buildPromptDialog and buildRateDialog; any other
     * value is used as a string resource id.
     */
    private var promptMessageRes :Int = -1
    private var rateMessageRes :Int = -1
    private var listener :Listener? = null

    /**
     * Uses a new Preferences over the context's shared file; the three-argument form lets a
     * different Preferences be supplied.
     */
    constructor(context: Context, builder: Builder) : this(context, Preferences(context), builder)

    constructor(context: Context, preferences: Preferences, builder: Builder) : this() {
        this.context = context
        this.preferences = preferences
        this.daysUntilPrompt = builder.daysUntilPrompt
        this.sessionThreshold = builder.sessionThreshold
        this.eventThreshold = builder.eventThreshold
        this.promptMessageRes = builder.promptMessageRes
        this.rateMessageRes = builder.rateMessageRes
        this.listener = builder.listener
    }

    /**
     * getName returns the display label rather than the constant's name, so WILL_RATE is reported
     * as "Will rate".
     */
    enum class Action(private val displayName: String) :NamedEnum {
        SHOW("Displayed"),
        WILL_RATE("Will rate"),
        RATE("Rate"),
        REMIND("Remind"),
        DECLINE("Decline");

        override fun getName(): String {
            return displayName
        }
    }

    fun interface Listener {
        fun onAction(action: Action)
    }

    /**
     * Order matters: the dialogs must exist before their saved state is restored, and the version
     * check runs before the session count so a reset does not wipe the session just counted.
     * Example: on first launch the install date is 0, so counters are cleared, the install date
     * becomes now, and the session count then goes from 0 to 1.
     */
    fun onCreate(bundle: Bundle?, appName: String) {
        initialized = true

        promptDialog = buildPromptDialog(appName)
        rateDialog = buildRateDialog()

        if (bundle != null) {
            hasSeenPrompt = bundle.getBoolean(EXTRA_HAS_SEEN_PROMPT, false)
            // A missing nested bundle is replaced by an empty one, so the dialog restores with its
            // defaults.
            promptDialog.onRestoreInstanceState(bundle.getBundle(EXTRA_PROMPT_DIALOG_STATE) ?: Bundle())
            rateDialog.onRestoreInstanceState(bundle.getBundle(EXTRA_RATE_DIALOG_STATE) ?: Bundle())
        }

        val newVersionCode = versionCode
        if (isVersionChanged(newVersionCode)) {
            preferences.reset()
            preferences.setInstallDate(Date().time)
            preferences.setLatestAppVersionCode(newVersionCode)
        }

        // After the prompt has been shown, a recreated screen restores hasSeenPrompt as true and
        // does not count another session.
        if (!hasSeenPrompt) {
            preferences.setSessionCount(preferences.getSessionCount() + 1)
        }
    }

    open fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(EXTRA_HAS_SEEN_PROMPT, hasSeenPrompt)

        outState.putBundle(EXTRA_PROMPT_DIALOG_STATE, promptDialog.onSaveInstanceState())
        outState.putBundle(EXTRA_RATE_DIALOG_STATE, rateDialog.onSaveInstanceState())
    }

    /**
     * Any one of the three thresholds is enough. With the defaults, a single
     * recordSignificantEvent call (count 1 >= 1) makes this true even in the first session, unless
     * the user declined or agreed earlier.
     */
    open val shouldShowPrompt: Boolean
        get() = !hasSeenPrompt
                && !preferences.isNeverShow()
                && !preferences.hasAgreedToRate()
                && (isInstallPeriodElapsed || isSessionThresholdReached() || isEventThresholdReached())

    /**
     * Throws if onCreate has not run. Setting hasSeenPrompt before showing means a repeated call
     * in the same instance does nothing.
     */
    fun show() {
        if (!initialized) {
            throw Exception("must call onCreate() first!")
        }
        if (shouldShowPrompt) {
            hasSeenPrompt = true
            promptDialog.show()
            listener?.onAction(Action.SHOW)
        }
    }

    /**
     * The No button leads to remindListener, which resets all counters rather than recording a
     * refusal; only the rate dialog's negative button stops future prompts. cancelable(false)
     * forces a choice through a button.
     */
    open fun buildPromptDialog(appName: String): ErrorText {
        val message = if (promptMessageRes == -1)
            context.resources.getString(R.string.rating_prompt_default_prompt_message, appName)
        else
            context.resources.getString(promptMessageRes)

        return ErrorText.Builder(context)
            .content(message)
            .positiveText(com.miririx.common.R.string.common_yes)
            .negativeText(com.miririx.common.R.string.common_no)
            .onPositive(willRateListener())
            .onNegative(remindListener())
            .cancelable(false)
            .build()
    }

    /**
     * Three outcomes: rate stops future prompts through hasAgreedToRate, no thanks sets neverShow,
     * and ask me later resets the counters.
     */
    open fun buildRateDialog(): ErrorText {
        val message = if (rateMessageRes == -1)
            context.resources.getString(R.string.rating_prompt_default_rate_message)
        else
            context.resources.getString(rateMessageRes)

        return ErrorText.Builder(context)
            .title(R.string.rating_prompt_rate_title)
            .content(message)
            .positiveText(R.string.rating_prompt_rate_this_app)
            .negativeText(R.string.rating_prompt_no_thanks)
            .neutralText(R.string.rating_prompt_ask_me_later)
            .onPositive(rateListener())
            .onNegative(declineListener())
            .onNeutral(remindLaterListener())
            .buttonOrientation(ButtonOrientation.ADAPTIVE)
            .cancelable(false)
            .build()
    }

    /**
     * Reads the installed package's version code; the open getter lets a subclass supply another
     * value.
     */
    open val versionCode: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * daysUntilPrompt is an Int but DAY_IN_MILLIS is a Long, so the product is computed as a Long.
     * With the default 7 days, the period ends 604,800,000 ms after the stored install date.
     */
    private val isInstallPeriodElapsed: Boolean
        get() = Date().time >= preferences.getInstallDate() + daysUntilPrompt * DateUtils.DAY_IN_MILLIS

    /**
     * An install date of 0 means nothing is stored yet or reset() ran, so both a first launch and
     * a prior reset count as a change.
     */
    private fun isVersionChanged(versionCode: Int): Boolean {
        return preferences.getInstallDate() == 0.toLong() || preferences.getLatestAppVersionCode() != versionCode
    }

    private fun isSessionThresholdReached(): Boolean {
        return preferences.getSessionCount() >= sessionThreshold
    }

    private fun isEventThresholdReached(): Boolean {
        return preferences.getSignificantEventCount() >= eventThreshold
    }

    /**
     * Each setter returns the same Builder so calls can be chained; values left unset keep the
     * fallbacks from the companion object.
     */
    class Builder(private val context: Context) {
        var listener :Listener? = null
            private set
        var daysUntilPrompt = DAYS_UNTIL_PROMPT_FALLBACK
            private set
        var sessionThreshold = SESSION_THRESHOLD_FALLBACK
            private set
        var eventThreshold = EVENT_THRESHOLD_FALLBACK
            private set
        var promptMessageRes = -1
            private set
        var rateMessageRes = -1
            private set

        fun setListener(value :Listener) :Builder {
            listener = value
            return this
        }

        fun setSessionThreshold(value: Int): Builder {
            this.sessionThreshold = value
            return this
        }

        fun setEventThreshold(value: Int): Builder {
            this.eventThreshold = value
            return this
        }

        fun build(): RatingPrompt {
            return RatingPrompt(context, this)
        }

        fun setDaysUntilPrompt(value: Int): Builder {
            this.daysUntilPrompt = value
            return this
        }
    }

    /**
     * Only opens the rate dialog; nothing is written to Preferences, so the final outcome is
     * decided by the second dialog's buttons.
     */
    private fun willRateListener() :ErrorText.ButtonCallback {
        return ErrorText.ButtonCallback { _: ErrorText, _: IapDialogAction ->
            rateDialog.show()
            listener?.onAction(Action.WILL_RATE)
        }
    }

    /**
     * After reset() the install date is 0, so the next onCreate sees a version change, stores a
     * new install date and restarts counting from zero sessions and events.
     */
    private fun remindListener() :ErrorText.ButtonCallback {
        return ErrorText.ButtonCallback { _: ErrorText, _: IapDialogAction ->
            preferences.reset()
            listener?.onAction(Action.REMIND)
        }
    }

    /**
     * Writes the agreement before opening the store, so shouldShowPrompt stays false from then on.
     */
    private fun rateListener() :ErrorText.ButtonCallback {
        return ErrorText.ButtonCallback { _: ErrorText, _: IapDialogAction ->
            preferences.setHasAgreedToRate(true)
            UrlLauncher.openPlayStore(context)
            listener?.onAction(Action.RATE)
        }
    }

    private fun remindLaterListener() :ErrorText.ButtonCallback {
        return ErrorText.ButtonCallback { _: ErrorText, _: IapDialogAction ->
            preferences.reset()
            listener?.onAction(Action.REMIND)
        }
    }

    /**
     * neverShow is cleared again by reset(), which runs on a version change or a remind choice, so
     * a declined prompt can return after an app update.
     */
    private fun declineListener() :ErrorText.ButtonCallback {
        return ErrorText.ButtonCallback { _: ErrorText, _: IapDialogAction ->
            preferences.setNeverShow(true)
            listener?.onAction(Action.DECLINE)
        }
    }


    /**
     * Each getter reads the file fresh and returns 0 or false for keys never written; each setter
     * uses apply(), which updates the in-memory values at once and writes to disk in the
     * background.
     */
    open class Preferences(private val context: Context) {

        open fun getInstallDate(): Long {
            return sharedPreferences.getLong(STR_INSTALL_DATE, 0)
        }

        open fun setInstallDate(value: Long) {
            sharedPreferences.edit().putLong(STR_INSTALL_DATE, value).apply()
        }

        open fun getLatestAppVersionCode(): Int {
            return sharedPreferences.getInt(STR_VERSION_CODE, 0)
        }

        open fun setLatestAppVersionCode(value: Int) {
            sharedPreferences.edit().putInt(STR_VERSION_CODE, value).apply()
        }

        open fun getSessionCount(): Int {
            return sharedPreferences.getInt(STR_SESSION_COUNT, 0)
        }

        open fun setSessionCount(value: Int) {
            sharedPreferences.edit().putInt(STR_SESSION_COUNT, value).apply()
        }

        open fun isNeverShow(): Boolean {
            return sharedPreferences.getBoolean(STR_IS_NEVER_SHOW, false)
        }

        open fun setNeverShow(value: Boolean) {
            sharedPreferences.edit().putBoolean(STR_IS_NEVER_SHOW, value).apply()
        }

        open fun getSignificantEventCount(): Int {
            return sharedPreferences.getInt(STR_EVENT_COUNT, 0)
        }

        open fun setSignificantEventCount(value: Int) {
            sharedPreferences.edit().putInt(STR_EVENT_COUNT, value).apply()
        }

        open fun hasAgreedToRate(): Boolean {
            return sharedPreferences.getBoolean(STR_HAS_AGREED_TO_RATE, false)
        }

        open fun setHasAgreedToRate(hasAgreedToRate: Boolean) {
            sharedPreferences.edit().putBoolean(STR_HAS_AGREED_TO_RATE, hasAgreedToRate).apply()
        }

        /**
         * Restores all six keys to their defaults, including neverShow and hasAgreedToRate, so any
         * earlier choice is forgotten.
         */
        fun reset() {
            setLatestAppVersionCode(0)
            setInstallDate(0)
            setSessionCount(0)
            setSignificantEventCount(0)
            setHasAgreedToRate(false)
            setNeverShow(false)
        }

        /**
         * Looked up on every access rather than stored in a field.
         */
        private val sharedPreferences: SharedPreferences
            get() = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

        companion object {
            private const val PREF_FILE = "rating_prompt_pref_file"
            private const val STR_INSTALL_DATE = "rating_prompt_install_date"
            private const val STR_VERSION_CODE = "rating_prompt_latest_app_version_code"
            private const val STR_SESSION_COUNT = "rating_prompt_session_count"
            private const val STR_IS_NEVER_SHOW = "rating_prompt_never_show"
            private const val STR_EVENT_COUNT = "rating_prompt_significant_event_count"
            private const val STR_HAS_AGREED_TO_RATE = "rating_prompt_has_agreed_to_rate"
        }
    }

    companion object {
        private const val DAYS_UNTIL_PROMPT_FALLBACK = 7
        private const val SESSION_THRESHOLD_FALLBACK = 10
        private const val EVENT_THRESHOLD_FALLBACK = 1

        private const val EXTRA_HAS_SEEN_PROMPT = "has_seen_rating_prompt"
        private const val EXTRA_PROMPT_DIALOG_STATE = "prompt_dialog"
        private const val EXTRA_RATE_DIALOG_STATE = "rate_dialog"

        /**
         * Static, so any screen can count an event without a RatingPrompt instance; it writes to
         * the same file that isEventThresholdReached reads.
         */
        fun recordSignificantEvent(context: Context) {
            val preferences = Preferences(context)
            preferences.setSignificantEventCount(preferences.getSignificantEventCount() + 1)
        }
    }

}
