/*
 * Checks the app's dependency graph through the real application object under Robolectric. One
 * test covers the view model factory and the map of view model classes that the component
 * provides. The other covers injection into the onboarding activity and into the carousel pages it
 * hosts.
 */
package app.core

import android.os.Looper
import androidx.lifecycle.ViewModel
import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.consumer.activities.OnboardingCarouselActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    private val app = RuntimeEnvironment.getApplication() as ConsumerShutterstockApplication
    /**
     * The cast fails if the application builds a component of another class.
     */
    private val component = app.component as AppComponent.ComponentImpl

    /** The factory looks a screen's class up exactly, so each key must give a view model of that very class. */
    @Test
    fun eachViewModelKeyGivesAViewModelOfThatClass() {
        val factory = component.viewModelFactoryProvider.get() as ViewModelFactory
        // Only the keys are used; each one goes back to the factory, which builds its own
        // instance.
        val keys = (component.viewModelMapProvider as ViewModelMap).get().keys
        for (key in keys) {
            @Suppress("UNCHECKED_CAST")
            val model = factory.create(key as Class<ViewModel>)
            // On a mismatch, the message names the key and the class it produced.
            assertTrue("${key.simpleName} gave ${model.javaClass.simpleName}", key.isInstance(model))
        }
    }

    /** An activity the component binds is injected before it is created, the pages it hosts as they attach. */
    @Test
    fun theOnboardingActivityAndItsPagesAreInjected() {
        val activity = Robolectric.buildActivity(OnboardingCarouselActivity::class.java).setup().get()
        // Runs posted main-thread work so the carousel pages have attached before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.viewModelFactory)
        assertSame(app.analyticsManager, activity.analytics)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CarouselFragment>().first()
        // The page holds the very factory instance the activity got.
        assertSame(activity.viewModelFactory, page.viewModelFactory)
    }
}
