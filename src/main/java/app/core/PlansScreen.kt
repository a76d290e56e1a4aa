package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.miririx.consumer.R

/**
 * The user's plans: section headers and plan rows from the view model's flow, or its loading,
 * empty or failed state; the close button calls onClose.
 */
@Composable
fun PlansScreen(viewModel: StateFlowHolder, onClose: () -> Unit) {
    val items by viewModel.stateFlow.collectAsState()
    // Starts from the LiveData's current value so the first frame is right before the observer
    // fires. It is keyed on viewModel, so a new view model starts fresh. A value that is still
    // null falls to the else branch and shows the list.
    var state by remember(viewModel) { mutableStateOf(viewModel.viewState().value) }
    DisposableEffect(viewModel) {
        val observer = Observer<LoadState<Any?>> { state = it }
        // observeForever has no lifecycle owner, so the removal in onDispose is what stops the
        // observer and this state from outliving the screen or an earlier view model.
        viewModel.viewState().observeForever(observer)
        onDispose { viewModel.viewState().removeObserver(observer) }
    }
    Column(Modifier.fillMaxSize()) {
        // Stays visible in every state, so the user can always leave.
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
        when (state) {
            is LoadState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            is LoadState.Empty -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.plans_empty_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.plans_empty_message))
            }
            is LoadState.Failure -> Text(stringResource(R.string.plans_load_failed), Modifier.padding(16.dp))
            else -> LazyColumn(Modifier.fillMaxWidth()) {
                // The flow's value is untyped, so anything other than a list shows no rows.
                // Entries that are neither a header nor a plan match no branch and draw nothing.
                items((items as? List<*>).orEmpty()) { item ->
                    when (item) {
                        is PlanHeaderItem -> Text(item.title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                        is PlanItem -> Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            Text(item.title, style = MaterialTheme.typography.bodyLarge)
                            Text(item.usage)
                            Text(item.expiryDate)
                        }
                    }
                }
            }
        }
    }
}
