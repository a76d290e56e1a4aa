/*
 * Shows the failed-purchases list as date headers and purchase rows, with a toolbar that can
 * switch into a selection mode for deleting items. State comes from the view model's flows, which
 * are collected here; each error or confirm dialog appears while its flag is true and calls the
 * matching dismiss method when closed. Selection mode is tracked in two places: contextualState,
 * which the toolbar reads and writes, and the local isContextual, which decides how rows behave.
 * Downloads need write permission on API 28 and below, and the permission is requested at runtime
 * when it is missing.
 */
package app.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import com.miririx.common.R
import com.miririx.consumer.R as ConsumerR

@Composable
fun FailedPurchaseScreen(
    viewModel: MediaBrowseFragmentBase,
    itemClick: (String, Boolean) -> Unit,
    showTermsOfService: () -> Unit,
    close: () -> Unit
) {
    val itemsState = viewModel.items.collectAsState()
    val showMenuState = remember { mutableStateOf(false) }
    // Recomputed on every recomposition, so the toolbar menu is offered only while the list has at
    // least one entry.
    showMenuState.value = !itemsState.value.isEmpty()
    var isContextual by remember { mutableStateOf(false) }
    val showLicensingFailed by viewModel.showLicensingFailed.collectAsState()
    val showTransactionFailed by viewModel.showTransactionFailed.collectAsState()
    val showDeleteSelectedDialog by viewModel.showDeleteSelectedDialog.collectAsState()
    val showNoConnection by viewModel.showNoConnection.collectAsState()
    val showDeleteIncompleteError by viewModel.showDeleteIncompleteError.collectAsState()
    val contextualState = remember { mutableStateOf(false) }
    val selectedItemCount = viewModel.selectedItemCount.collectAsState()
    val statusEvent = viewModel.statusEvent.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Counts as granted on any SDK above P without a check; on P and below the real grant is read
    // once and later changed only by the permission launcher result.
    var hasWritePermission by remember {
        mutableStateOf(
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        )
    }
    val systemUiController = rememberSystemUiController()

    // Only records the result; the tap that asked for permission does not start a download, so the
    // user must tap again.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            hasWritePermission = isGranted
        }

    // The flag is set back to false before showTermsOfService runs, so that a later true value is
    // seen as a new request and the screen does not fire twice for one.
    LaunchedEffect(key1 = Unit) {
        viewModel.termsOfServiceRequested.collect {
            if (it) {
                with(StateExt) { viewModel.termsOfServiceRequested.asMutable() }.value = false
                showTermsOfService()
            }
        }
    }

    // Read here during composition because the lifecycle callback below is not composable and
    // cannot read MaterialTheme itself.
    val statusBarColor = MaterialTheme.colors.background
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Pausing leaves selection mode and drops any selection, so returning to the screen
            // starts in normal mode.
            contextualState.value = false
            viewModel.clearSelection()
            // Restore the status bar color when the screen is left
            systemUiController.setStatusBarColor(statusBarColor)
        }
    }

    // Empty messages are dropped, and each message is shown in its own coroutine because
    // showSnackbar suspends until the snackbar is dismissed, which would otherwise hold up
    // collection; the host still shows the snackbars one at a time.
    LaunchedEffect(Unit) {
        viewModel.snackbarMessages.filter { it.isNotEmpty() }
            .collect { body ->
                scope.launch {
                    snackbarHostState.showSnackbar(body)
                }
            }
    }

    // The view model is told when the current status event has been consumed.
    StatusEventHandler(state = statusEvent, onConsumed = { viewModel.onStatusEventConsumed() })
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        // On confirm, both selection flags are cleared before deleteSelected runs, and the dialog
        // is dismissed afterwards.
        if (showDeleteSelectedDialog) {
            val title = stringResource(ConsumerR.string.failed_purchases_delete_selected_title)
            val message = stringResource(ConsumerR.string.failed_purchases_delete_selected_message)
            val confirmText = stringResource(R.string.common_delete)
            val cancelText = stringResource(R.string.common_cancel)
            ConfirmationDialog(
                onDismiss = { viewModel.dismissDeleteDialog() },
                onConfirm = {
                    contextualState.value = false
                    isContextual = false
                    viewModel.deleteSelected()
                    viewModel.dismissDeleteDialog()
                },
                title,
                message,
                false,
                confirmText,
                cancelText
            )
        }

        // Each flag is checked on its own, so more than one message dialog can be open at once.
        if (showNoConnection) {
            MessageDialog(
                onClose = { viewModel.dismissNoConnectionError() },
                message = stringResource(R.string.common_no_connection_message)
            )
        }

        if (showTransactionFailed) {
            MessageDialog(
                onClose = { viewModel.dismissTransactionError() },
                message = stringResource(ConsumerR.string.download_transaction_failed)
            )
        }

        if (showLicensingFailed) {
            MessageDialog(
                onClose = { viewModel.dismissLicensingError() },
                message = stringResource(ConsumerR.string.download_licensing_failed_other)
            )
        }

        if (showDeleteIncompleteError) {
            MessageDialog(
                onClose = { viewModel.dismissDeleteIncompleteError() },
                message = stringResource(ConsumerR.string.failed_purchases_delete_incomplete_purchase_error)
            )
        }

        // After the selection state, the positional arguments are the delete action, the snackbar
        // host slot and the list content slot.
        FailedPurchaseToolbarView(
            close,
            onContextualValueChange = { enabled ->
                if (!enabled) {
                    // Leaving selection mode also empties the selection, so the count and the
                    // delete button reset.
                    viewModel.clearSelection()
                }
                isContextual = enabled
            },
            contextualState,
            selectedItemCount,
            {
                viewModel.requestDeleteSelected()
            },
            showMenuState,
            {
                SnackbarHost(hostState = snackbarHostState)
            },
            {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.background)
                ) {
                    FailedPurchasesHeader()
                    LazyColumn {
                        // Date headers and purchase rows are drawn by their own views, and any
                        // other item type draws nothing. In selection mode a tap on a row calls
                        // onRefresh; outside it, the tap opens the item by id and video flag.
                        items(itemsState.value) { item ->
                            when (item) {
                                is DateHeaderItem -> FailedPurchaseGroupView(item.date)
                                is PurchaseItem -> FailedPurchaseItemView(
                                    item,
                                    isContextual,
                                    { if (isContextual) viewModel.onRefresh() else itemClick(it.id, it.isVideo) },
                                    { viewModel.requestTermsOfService(item) },
                                    {
                                        // With permission the download goes to the target built
                                        // from the context; without it only the permission request
                                        // starts.
                                        if (hasWritePermission) {
                                            viewModel.downloadPurchase(DownloadTarget.from(context), it)
                                        } else {
                                            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        }
                                    }
                                )
                                else -> {}
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Builds the toolbar title from the mode and the selection count, then places the select and
 * delete actions in the shared selectable toolbar. For example, with selection mode on and 3 items
 * selected the plural string gets 3; with selection mode on and 0 selected it shows the
 * select-items text; with selection mode off it shows the screen title.
 */
@Composable
fun FailedPurchaseToolbarView(
    closeAction: () -> Unit,
    onContextualValueChange: (Boolean) -> Unit,
    contextualState: MutableState<Boolean>,
    selectedItemCount: State<Int>,
    deleteAction: () -> Unit,
    showMenuState: State<Boolean>,
    snackbarHost: @Composable (SnackbarHostState) -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Held only by this toolbar: it is passed down with the other state and closed by the select
    // action.
    val menuExpanded = remember { mutableStateOf(false) }
    // Delegating to the caller's MutableState means that reading isContextual tracks changes to
    // contextualState, so the title updates when selection mode is switched from any place.
    val isContextual by remember { contextualState }
    val title = if (isContextual) {
        if (selectedItemCount.value > 0) {
            pluralStringResource(
                R.plurals.common_num_selected,
                selectedItemCount.value,
                selectedItemCount.value
            )
        } else {
            stringResource(R.string.common_select_items)
        }
    } else {
        stringResource(ConsumerR.string.failed_purchases_title)
    }
    SelectableToolbarView(
        title,
        showMenuState,
        menuExpanded,
        contextualState,
        snackbarHost,
        closeAction,
        onContextualValueChange,
        {
            // This menu action sets the shared selection flag itself and then calls the callback,
            // so the screen's isContextual also becomes true.
            ToolbarActionButton(
                { Icon(Icons.Default.Check, contentDescription = null) },
                {
                    // Enter selection mode and close the menu
                    contextualState.value = true
                    // The menu is collapsed so that it does not stay open over the selection
                    // toolbar.
                    menuExpanded.value = false
                    onContextualValueChange(true)
                },
                Modifier
                    .size(36.dp)
                    .padding(start = 8.dp, end = 16.dp),
                { Text(text = stringResource(R.string.common_select_items)) }
            )
        },
        {
            // The delete button appears only when at least one item is selected; it asks for
            // confirmation through the view model and does not delete straight away.
            if (selectedItemCount.value > 0) {
                IconButton(onClick = { deleteAction() }) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        },
        content
    )
}
