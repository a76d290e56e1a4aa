package app.core

import android.os.Build

/**
 * Checks of how the device's system behaves.
 */
class DeviceUtils {
    /**
     * From Android 12 on, Back on a task's first activity moves the task to the background instead
     * of finishing it; a screen that should end the app on Back then finishes its task itself.
     */
    fun shouldFinishAffinityOnBack(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
