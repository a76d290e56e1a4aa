/*
 * Walks the app's screens under Robolectric and records each one as a PNG image and a text file.
 * Only the class-level hook starts the StandInServer and points the host root at it, and it does
 * so only when the system property is set. The single test follows the chain of started activities
 * from the launch intent, remembers the last one that contains a NavigationBarView, and then
 * selects each of its tabs. record numbers the files in the order screens are reached, and texts
 * and find search the view tree depth-first.
 */
package com.miririx.consumer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.navigation.NavigationBarView
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): plays the host's part for the app under Robolectric. With the
 * stand-in server running it starts the Application and the launcher activity from the manifest,
 * follows each activity it starts, then selects each bottom tab of the main screen in turn, and
 * writes a PNG and the visible text of every screen it reaches into the folder miririx.start.dir
 * (app/target/start). Runs only when asked: -Dmiririx.start=true.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    companion object {
        /**
         * Lives in the companion object, so one server serves the whole class and is started once
         * before any test.
         */
        private val server = StandInServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (System.getProperty("miririx.start") != "true") return
            server.start(0)
            EnvironmentConstants.setHostRoot(server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * mkdirs runs when the instance is built, so the folder exists before the first record. A
     * relative default resolves against the working directory.
     */
    private val folder = File(System.getProperty("miririx.start.dir", "target/start")).apply { mkdirs() }
    /**
     * Counts the screens recorded, and each file name's prefix is taken from it.
     */
    private var count = 0

    @Test
    fun start() {
        // assumeTrue marks the test as skipped, not failed, when the property is absent.
        assumeTrue(System.getProperty("miririx.start") == "true")
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Each pass builds the activity that the previous one started, so the loop ends when an
        // activity starts nothing further.
        while (intent != null) {
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .create().start().postCreate(null).resume()
            idle()
            val next = controller.get()
            // One that went on and finished itself as it started (the splash) is not shown.
            if (!next.isFinishing) controller.visible().also { idle() }
            // Later matches overwrite earlier ones, so the tabs walked are those of the last
            // activity in the chain that had a navigation bar.
            if (find(next.window.decorView, NavigationBarView::class.java) != null) activity = next
            record(next, next.javaClass.simpleName)
            intent = shadowOf(next).nextStartedActivity
        }
        // With no navigation bar anywhere in the chain, the test ends after the activity
        // screenshots.
        val tabs = activity?.window?.decorView?.let { find(it, NavigationBarView::class.java) } ?: return
        for (index in 0 until tabs.menu.size()) {
            val item = tabs.menu.getItem(index)
            // Setting selectedItemId selects the tab as a tap would, and idling lets the new
            // screen lay out before it is recorded.
            tabs.selectedItemId = item.itemId
            idle()
            record(activity, "tab-${item.title}")
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun record(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Bitmap.createBitmap rejects a width or height of 0, so a view that was never laid out
        // gives a 1×1 image instead of throwing.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Any character outside letters, digits, underscore and hyphen becomes an underscore. The
        // third screen named "tab-Home page" is saved as 03-tab-Home_page.
        val base = "%02d-%s".format(++count, name.replace(Regex("[^A-Za-z0-9_-]"), "_"))
        File(folder, "$base.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(folder, "$base.txt").writeText(texts(root).joinToString("\n"))
        println("start: ${File(folder, "$base.png")}")
    }

    /**
     * A view that is not shown hides its whole subtree. Blank texts are dropped, and the rest are
     * listed in depth-first child order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Checks the view itself before its children and returns the first match in depth-first order,
     * or null.
     */
    private fun <T> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
