/*
 * One instance per process, created eagerly and reached through getInstance. The interaction is
 * named from the activity's simple class name, as in "Display MainActivity".
 */
package app.core

import android.app.Activity
import com.newrelic.agent.android.NewRelic

/**
 * Records the screen the user is on: the resumed activity becomes New Relic's current
 * interaction.
 */
class Tracker private constructor() {

    fun trackActivity(activity: Activity) {
        NewRelic.setInteractionName("Display " + activity.javaClass.simpleName)
    }

    companion object {
        private val instance = Tracker()

        @JvmStatic
        fun getInstance(): Tracker = instance
    }
}
