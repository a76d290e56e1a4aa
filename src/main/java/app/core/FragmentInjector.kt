/*
 * Injects a fragment with the injector that its activity exposes through SourceProvider; other
 * activities are skipped without error.
 */
package app.core

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Injects a fragment as it attaches, with the injector of its activity; fragments the component
 * binds no injector to are left as they are.
 */
object FragmentInjector {
    fun inject(activity: Activity, fragment: Fragment) {
        val injector = (activity as? SourceProvider)?.source ?: return
        // maybeInject lets a dispatching injector pass over fragments it has no binding for, while
        // any other injector is asked to inject outright.
        if (injector is DispatchingAndroidInjector<*>) injector.maybeInject(fragment) else injector.inject(fragment)
    }
}
