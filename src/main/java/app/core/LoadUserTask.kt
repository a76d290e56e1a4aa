/*
 * execute runs getUser(true) on one thread shared by all instances, so loads queue in order. It
 * catches any throwable and posts the outcome to the main looper. The callback is read only when
 * that post runs; if it is null then, the result is dropped.
 */
package app.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Loads the current user (refreshing its token first when it has expired, a network call) off the
 * main thread and hands it to the callback on the main thread.
 */
class LoadUserTask(private val userManager: UserManager = AccountManager.getInstance()) {

    private var callback: DataCallback? = null

    fun setCallback(callback: DataCallback?) {
        this.callback = callback
    }

    fun execute() {
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            val result = runCatching { userManager.getUser(true) }
            handler.post {
                result.onSuccess { callback?.onSuccess(it) }.onFailure { callback?.onError(it) }
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
