/*
 * Hosts the More screen as a Compose fragment. Its view model comes from a fragment-scoped
 * provider using the inherited factory, analytics tag it as MORE, and its content renders
 * MoreScreen.
 */
package app.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.miririx.common.analytics.ScreenAnalyticsContext

internal class MoreFragment : BaseComposeFragment<MoreViewModel>() {

  override fun createViewModel(): MoreViewModel = ViewModelProvider(this, viewModelFactory)
    .get(MoreViewModel::class.java)

  override fun getAnalyticsContext() = ScreenAnalyticsContext(AnalyticsScreen.MORE)

  override fun getContent(): @Composable () -> Unit = {
    MoreScreen(viewModel)
  }

  companion object FACTORY {
    fun newInstance(): MoreFragment {
      val fragment = MoreFragment()
      // The arguments bundle is empty, so the fragment carries no parameters.
      val args = Bundle()
      fragment.arguments = args
      return fragment
    }
  }
}
