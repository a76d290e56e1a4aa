/*
 * Compose pieces for the failed-purchases screen: simple alert dialogs, a lifecycle-event hook, a
 * header line, a menu row, and a Scaffold whose top bar switches between normal and selection
 * mode. They keep no state of their own. Whether a dialog shows, whether the menu is open and
 * whether selection mode is on all live in State or MutableState objects owned by the caller; the
 * components read them, and the toolbar also writes them.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.miririx.common.R
import com.miririx.consumer.R as ConsumerR

/** A message with one button that closes it. */
@Composable
fun MessageDialog(onClose: () -> Unit, message: String) {
    // A tap outside, the back key and the OK button all call onClose. The caller must stop
    // composing the dialog there, or it stays on screen at the next recomposition.
    AlertDialog(
        onDismissRequest = onClose,
        text = { Text(text = message) },
        confirmButton = { TextButton(onClick = onClose) { Text(text = stringResource(R.string.common_ok)) } }
    )
}

/** Asks to confirm; the flag makes the dialog dismissable by a tap outside it. */
@Composable
fun ConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    message: String,
    dismissOnOutsideTap: Boolean,
    confirmText: String,
    cancelText: String
) {
    // When dismissOnOutsideTap is false, taps outside and the back key are ignored, and only the
    // two buttons act. The cancel button calls onDismiss in either case.
    AlertDialog(
        onDismissRequest = { if (dismissOnOutsideTap) onDismiss() },
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = cancelText) } }
    )
}

/** Tells onEvent of each lifecycle event of the composition's owner while it is shown. */
@Composable
fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // rememberUpdatedState lets the observer call the newest onEvent without registering again
    // when the lambda changes.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the lifecycle owner, so a new owner removes the old observer and adds one to the
    // new lifecycle. The observer is also removed when this composable leaves the composition.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event -> eventHandler.value(owner, event) }
        // A freshly added observer is also sent the events for states the lifecycle has already
        // reached, so onEvent can get ON_CREATE and ON_START right after registering.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

/** A purchase already complete cannot be bought again: says so until closed. */
@Composable
fun StatusEventHandler(state: State<Boolean>, onConsumed: () -> Unit) {
    // The dialog shows while state is true. onConsumed has to set the state false for the dialog
    // to go away.
    if (state.value) {
        MessageDialog(onClose = onConsumed, message = stringResource(ConsumerR.string.download_asset_already_licensed))
    }
}

/** The header line over the failed purchases. */
@Composable
fun FailedPurchasesHeader() {
    Text(
        text = stringResource(ConsumerR.string.download_retry_from_failed_purchases),
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    )
}

/** A menu entry with an icon. */
@Composable
fun ToolbarActionButton(
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    text: @Composable () -> Unit
) {
    // The modifier applies only to the Box around the icon, not to the whole menu item.
    DropdownMenuItem(onClick = onClick) {
        Box(modifier) { icon() }
        text()
    }
}

/**
 * A toolbar with a selection mode: normally it closes the screen and offers a menu (while
 * showMenuState holds); in selection mode its close button leaves selection mode and the actions
 * are shown.
 */
@Composable
fun SelectableToolbarView(
    title: String,
    showMenuState: State<Boolean>,
    menuExpanded: MutableState<Boolean>,
    contextualState: MutableState<Boolean>,
    snackbarHost: @Composable (SnackbarHostState) -> Unit,
    closeAction: () -> Unit,
    onContextualValueChange: (Boolean) -> Unit,
    menuItems: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = snackbarHost,
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    if (contextualState.value) {
                        // Leaves selection mode by writing false to the shared state itself and
                        // then telling onContextualValueChange, so the caller does not have to
                        // reset contextualState.
                        IconButton(onClick = {
                            contextualState.value = false
                            onContextualValueChange(false)
                        }) { Icon(Icons.Default.Close, contentDescription = null) }
                    } else {
                        IconButton(onClick = closeAction) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
                    }
                },
                actions = {
                    if (contextualState.value) {
                        // Selection mode takes precedence: the overflow menu appears only outside
                        // it, and only while showMenuState is true.
                        actions()
                    } else if (showMenuState.value) {
                        // The overflow icon only opens the menu. The menu closes through
                        // onDismissRequest, or when the caller sets menuExpanded back to false.
                        IconButton(onClick = { menuExpanded.value = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                            Column { menuItems() }
                        }
                    }
                }
            )
        },
        content = content
    )
}
