/*
 * Shows the subscription plans screen. createViewModel takes a StateFlowHolder from the provider
 * and calls onStart before returning it, and getContent renders PlansScreen with a back-press
 * callback. The analytics context is built lazily once and shared by every instance through the
 * companion.
 */
package app.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.miririx.common.analytics.ScreenAnalyticsContext

/**
 * Fragment for displaying subscription plans screen.
 */
class PlansFragment : BaseComposeFragment<StateFlowHolder>() {
    
    companion object {
        fun newInstance(): PlansFragment {
            return PlansFragment().apply {
                // An empty bundle still gives the fragment non-null arguments.
                arguments = Bundle()
            }
        }
        
        val analyticsContext: ScreenAnalyticsContext by lazy {
            ScreenAnalyticsContext(AnalyticsScreen.PLANS)
        }
    }
    
    override fun createViewModel(): StateFlowHolder {
        val model = ViewModelProvider(this, viewModelFactory)[StateFlowHolder::class.java]
        model.onStart()
        return model
    }
    
    override fun getContent(): @Composable () -> Unit {
        return {
            PlansScreen(viewModel) { requireActivity().onBackPressed() }
        }
    }
    
    override fun getAnalyticsContext(): ScreenAnalyticsContext? {
        return analyticsContext
    }
}
