/*
 * Member injection works in two steps: an InjectorFactory makes an Injector for one instance, and
 * inject fills that instance's fields.
 */
package app.core

import androidx.work.ListenableWorker

/**
 * Injects the members of one instance (an activity, fragment, worker or receiver) from the app's
 * component; the component's injector factories make one per instance.
 */
interface Injector {
    fun inject(instance: Any)

    /**
     * The cast fails with ClassCastException unless the application class implements Injector.
     */
    companion object {
        /**
         * A worker is made by WorkManager, not by the component, so it asks its application, the
         * injector of every injected type, for its members.
         */
        @JvmStatic
        fun inject(worker: ListenableWorker) {
            (worker.applicationContext as Injector).inject(worker)
        }
    }
}
