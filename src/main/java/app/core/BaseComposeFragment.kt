/*
 * An abstract base fragment that shows Jetpack Compose content instead of an inflated layout.
 * onCreateView gets the view model from createViewModel, switches the activity to edge-to-edge,
 * and returns a ComposeView that wraps getContent() in ComposeContainer. The later callbacks run
 * in lifecycle order: onViewCreated passes analyticsManager to initViews, onStart calls
 * initFragment, and onResume and unhiding put the app bar back on the host's action bar.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseComposeFragment<VM : BaseViewModel3> : Fragment(), SessionHolderOwner,
    FragmentInitializer {
    override var sessionHolder: SessionHolder? = null
    lateinit var viewModel: VM
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This must be assigned before onViewCreated reads it. Otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: ScreenAnalyticsListener
    abstract fun createViewModel(): VM
    abstract fun getContent(): @Composable () -> Unit

    override fun onStart() {
        super.onStart()
        initFragment()
    }

    // The host's action bar shows the app's, as for the other screens of its stack (BaseFragment).
    override fun onResume() {
        super.onResume()
        hostActionBar?.let { showAppBar(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) hostActionBar?.let { showAppBar(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(analyticsManager, view, savedInstanceState)
    }

    // Hands the fragment to the hosting activity when it can show fragments.
    open fun openFragment(fragment: Fragment) {
        (activity as? FragmentNavigationHost)?.showFragment(fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This runs on every onCreateView, so a view rebuilt after a back-stack return gets a new
        // createViewModel() result.
        viewModel = createViewModel()
        requireActivity().enableEdgeToEdge()
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, not the fragment's. The composition goes away
            // with the view while the fragment waits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ComposeContainer(content = getContent())
            }
        }
    }
}
