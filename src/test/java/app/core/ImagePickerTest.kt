/*
 * Hosts ImagePicker in a bare fragment and answers its activity launches through Robolectric's
 * activity shadow, with no real gallery or camera. PickerScreen sets the listener and registers
 * the launchers in onCreate, before the fragment is started. Every source and URI list the picker
 * reports is recorded in picked. setUp commits the fragment synchronously and adds jpg and png to
 * the MIME type map, so extension lookups for the two test files give a type.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miririx.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The picture for a search by image: from the gallery (JPEG only) or from the camera through the
 * app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {

    class PickerScreen : Fragment() {
        val picker = ImagePicker(this)
        /**
         * One entry per listener call, so its size counts successful picks.
         */
        val picked = ArrayList<Pair<ImageSource, List<*>>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            picker.setListener { source, uris -> picked += source to uris }
            picker.registerLaunchers(this, 1)
        }
    }

    private lateinit var activity: FragmentActivity
    private lateinit var screen: PickerScreen

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        screen = PickerScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "picker").commitNow()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
    }

    /**
     * Returns RESULT_OK with the given data to the most recently launched intent, then idles the
     * main looper so the picker's callback runs before the assertions.
     */
    private fun answer(data: Intent?) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aJpegFromTheGalleryIsPickedAndAnythingElseRefused() {
        val jpeg = Uri.parse("file:///sdcard/Pictures/harbour.jpg")
        screen.picker.pickImage(ImageSource.IMAGE_SOURCE_GALLERY)
        answer(Intent().setData(jpeg))
        assertEquals(listOf(ImageSource.IMAGE_SOURCE_GALLERY to listOf(jpeg)), screen.picked)

        screen.picker.pickImage(ImageSource.IMAGE_SOURCE_GALLERY)
        // A PNG is refused: no new entry is recorded, and the failure string is shown as a toast
        // instead.
        answer(Intent().setData(Uri.parse("file:///sdcard/Pictures/icon.png")))
        assertEquals(1, screen.picked.size)
        assertEquals(activity.getString(R.string.common_image_acquisition_multiple_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCameraWritesToAFileOfTheAppsFileProvider() {
        // pickImage first asks the package manager for a camera app, which Robolectric cannot
        // answer on this class path (Guava 31.1-android); the step after the camera permission
        // is granted is taken directly.
        screen.picker.createPermissionListener().onCameraPermissionResult(true)
        // The camera intent carries the output URI in EXTRA_OUTPUT; the result comes back with
        // null data, and the picker reports that URI.
        val started = shadowOf(activity).nextStartedActivityForResult
        val output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        // The picture goes to a file served through the app's FileProvider authority, with a name
        // starting "IMG_".
        assertEquals("com.miririx.consumer.fileprovider", output.authority)
        assertEquals(listOf(ImageSource.IMAGE_SOURCE_CAMERA to listOf(output)), screen.picked)
        assertTrue(output.lastPathSegment!!.startsWith("IMG_"))
    }
}
