/*
 * Draws the download screen from the view model's state flows, and the UiState read from
 * selectionFlow picks the empty, loading, disconnected, failure or success layout. On success it
 * lists consumables and size options, then a summary, an optional divider, editorial checkbox and
 * terms footer, and a download button enabled by downloadEnabledFlow. Messages from the view model
 * reach an error dialog: NonEmptyMessageFlow and MessageCollector write errorMessage and
 * showMessageDialog, and dismissing the dialog clears the message and hides it. A download click
 * goes to the view model only while the local permission state is true. Otherwise it launches a
 * permission request whose result only updates that state, so the user must click again after
 * granting. The small top-level helpers read or write Compose state, or pass callbacks on to the
 * view model.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.miririx.consumer.R

@Composable
fun VideoDownloadScreen(
    viewModel: VideoDownloadViewModel,
    close: () -> Unit,
    openUrl: (url: String) -> Unit,
) {
    // MessageCollector launches on this scope, so its writes to the dialog state stop once this
    // composition leaves.
    val scope = rememberCoroutineScope()
    // collectAsState with no initial value needs a StateFlow, and reading .value here recomposes
    // the screen whenever the consumable list changes.
    val packages = viewModel.consumableFlow.collectAsState().value

    // Kept as a State object rather than a value, so the list is read only where the success
    // layout uses it.
    val downloadState = viewModel.sizeOptionsFlow.collectAsState()
    val eligibilityCheckState = viewModel.selectionFlow.collectAsState()

    // Captures the view model's State object once, and readButtonText reads it during composition,
    // so later label changes still show.
    val viewingOfflineRights = remember { viewModel.buttonText }
    val viewingOfflineRightsWarningText = viewModel.detailsFlow.collectAsState().value
    val isEditorialSubscription = viewModel.enabledFlow.collectAsState().value
    val termsText =
        SpannedConverter.toAnnotatedString(viewModel.termsFlow.collectAsState().value, AppTheme.colors.accent)
    val requiresScrolledToBottom =
        viewModel.autoEnableFlow.collectAsState().value
    val aggrementChecked =
        viewModel.downloadEnabledFlow.collectAsState().value
    // The same State object is held across recompositions and handed to DownloadDialog.
    val checkBoxText = remember { viewModel.loadingState }
    val editorialCheckboxVisible = viewModel.checkedFlow.collectAsState()
    // Holds the text of the last message shown, starting empty. MessageCollector writes it, and
    // the dialog reads it.
    val errorMessage = remember { mutableStateOf("") }
    // Controls whether the error dialog is shown. MessageCollector sets it to true, and
    // onDialogConfirmed sets it to false.
    val showMessageDialog = remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Because the key is Unit, collection starts once when the screen enters composition and is
    // cancelled when it leaves. A new viewModel instance would not restart it.
    LaunchedEffect(Unit) {
        NonEmptyMessageFlow(viewModel.messageFlow).collect(
            MessageCollector(scope, errorMessage, showMessageDialog)
        )
    }

    // Cancelling the progress hides it through the view model.
    DownloadDialog(state = checkBoxText, onDismiss = { onNavigateBack(viewModel) })
    // Above API 28 the storage permission is treated as granted.
    val requiresPermission = remember {
        // Starts as true on API levels above P, or if the permission is already granted. For
        // example, on API 28 without the grant it starts false, so the first click asks for
        // permission.
        mutableStateOf(
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
                ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
        )
    }
    // The launcher must be registered during composition. Its result only updates
    // requiresPermission and does not start a download.
    val permissionRequester =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            onPermissionResult(requiresPermission, granted)
        }

    // Reading the flag here subscribes this composition, so setting it to true shows the dialog
    // and false removes it.
    if (readDialogVisible(showMessageDialog)) {
        val errorMessageValue = readText(errorMessage)
        ErrorMessage(
            onDismiss = { onDialogConfirmed(viewModel, showMessageDialog) },
            text = errorMessageValue
        )
    }

    Column(Modifier.fillMaxSize().safeDrawingPadding()) {
        TopBar(stringResource(R.string.common_download), onClose = close)

        // Each branch matches one UiState subtype, and any subtype not listed falls through to the
        // else branch.
        when (readDownloadState(eligibilityCheckState)) {
            is UiState.EmptyState -> {
                ErrorCard(
                    stringResource(R.string.download_no_subscriptions_title),
                    stringResource(R.string.download_no_subscriptions_message),
                    true
                )
            }

            is UiState.EmptyPremierState -> {
                val message = stringResource(R.string.media_details_premier_download_not_available)
                val fullScreen = true
                ErrorCard(stringResource(R.string.download_no_subscriptions_title), message, fullScreen)
            }

            is UiState.LoadingState -> {
                // Shown while eligibility is still loading, and only the top bar stays above it.
                LoadingIndicator()
            }

            is UiState.SuccessState -> {
                Column(Modifier.fillMaxSize()) {
                    // weight(1f) lets this scrolling column fill the height that is left, which
                    // keeps the footer and button fixed at the bottom.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .weight(1.0f)
                            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.download_download_options),
                                color = AppTheme.colors.primaryText,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            ConsumableSection(
                                Modifier.padding(start = 8.dp),
                                BadgeColors.background,
                                BadgeColors.content
                            )
                        }
                        Column {
                            if (packages.isNotEmpty()) {
                                // Each tap passes that option to selectConsumable, and the list
                                // redraws when consumableFlow emits the updated options.
                                packages.forEach { option ->
                                    ConsumableView(
                                        option = option,
                                        itemSelectedListener = { viewModel.selectConsumable(option) }
                                    )
                                }
                            }
                        }

                        Text(
                            text = stringResource(R.string.download_select_a_size),
                            modifier = Modifier.padding(top = 16.dp),
                            color = AppTheme.colors.primaryText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Column {
                            // Both calls read the same State value within one composition, so the
                            // check and the loop see the same list.
                            if (readSizeOptions(downloadState).isNotEmpty()) {
                                readSizeOptions(downloadState).forEach { option ->
                                    SizeOptionView(
                                        option = option,
                                        onItemSelectedListener = { viewModel.selectSizeOption(option) }
                                    )
                                }
                            }
                        }
                        // Shows the current detailsFlow value below the size options, inside the
                        // scrolling area.
                        DownloadSummary(viewingOfflineRightsWarningText)
                    }

                    Column(Modifier.background(Color.Transparent)) {
                        Column(Modifier.background(Color.Transparent)) {
                            // The divider, the editorial checkbox and the terms text appear only
                            // while autoEnableFlow is true, but the download button always
                            // appears.
                            if (requiresScrolledToBottom) {
                                Spacer(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(AppTheme.colors.tertiaryText)
                                )
                                // The editorial row appears only while checkedFlow is true.
                                if (readFlag(editorialCheckboxVisible)) {
                                    Row(Modifier.background(Color.Transparent)) {
                                        // The box shows enabledFlow. Tapping the box or its label
                                        // calls toggleEnabled, and the new value comes back
                                        // through that flow.
                                        Checkbox(
                                            checked = isEditorialSubscription,
                                            onCheckedChange = { checked -> onSubscriptionChanged(viewModel, checked) },
                                            colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                                        )
                                        Text(
                                            text = stringResource(R.string.download_editorial_message),
                                            modifier = Modifier.clickable { onEditorialDismissed(viewModel) },
                                            color = AppTheme.colors.secondaryText,
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                                // Whichever character is tapped, the same license URL from
                                // buildLicenseUrl is opened.
                                ClickableText(
                                    text = termsText,
                                    modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp),
                                    onClick = { offset -> onOptionSelected(openUrl, viewModel, offset) }
                                )
                            }
                        }
                        // Enabled only while downloadEnabledFlow is true. A click goes through the
                        // permission check in onDownloadClick.
                        Button(
                            onClick = { onDownloadClick(viewModel, context, permissionRequester, requiresPermission) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                            enabled = aggrementChecked,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppTheme.colors.accent,
                                disabledContainerColor = AppTheme.colors.tertiaryText
                            )
                        ) {
                            // The label comes from the view model's buttonText state, read during
                            // composition.
                            Text(
                                text = readButtonText(viewingOfflineRights),
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }

            is UiState.DisconnectedErrorState -> {
                // Retrying calls refreshUi, which sends the screen back through the eligibility
                // states.
                disconnectedView { onRetryDownload(viewModel) }
            }

            else -> {
                // Any UiState not matched above shows this failure card, and its retry also calls
                // refreshUi.
                EligibilityFailed(
                    title = stringResource(R.string.download_content_eligibility_load_failed_title),
                    message = stringResource(R.string.download_content_eligibility_load_failed_message),
                    onRetry = { retryEligibilityCheck(viewModel) })
            }
        }
    }
}

/**
 * Reads the current size options, and calling it during composition subscribes the caller to
 * changes.
 */
fun readSizeOptions(state: State<List<SizeOption>>): List<SizeOption> = state.value

/**
 * The shared writer for boolean states, used by setFlag and onDialogConfirmed.
 */
fun writeBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun readMessage(state: State<String>): String {
    return state.value
}

/**
 * Asks the view model to load again. It is the same call the disconnected view's retry makes.
 */
fun retryEligibilityCheck(viewModel: VideoDownloadViewModel) {
    viewModel.refreshUi()
}

private fun readFlag(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * Delegates to writeBoolean, so every boolean write goes through one place.
 */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    writeBoolean(state, value)
}

private fun readText(state: MutableState<String>): String {
    return state.value
}

/**
 * Delegates to writeText, which replaces the whole string.
 */
fun setText(state: MutableState<String>, text: String) {
    writeText(state, text)
}

private fun writeText(state: MutableState<String>, text: String) {
    state.value = text
}

/**
 * Clears the view model's message first and then hides the dialog. errorMessage keeps its last
 * text until the next non-empty message replaces it.
 */
private fun onDialogConfirmed(viewModel: VideoDownloadViewModel, state: MutableState<Boolean>) {
    viewModel.clearMessage()
    writeBoolean(state, false)
}

private fun onRetryDownload(viewModel: VideoDownloadViewModel) {
    viewModel.refreshUi()
}

/**
 * Called when the download dialog is dismissed, and it only asks the view model to hide loading.
 */
private fun onNavigateBack(viewModel: VideoDownloadViewModel) {
    viewModel.hideLoading()
}

/**
 * Flips the enabled state through toggleEnabled, and the checkbox then shows whatever enabledFlow
 * emits next.
 */
private fun onSubscriptionChanged(viewModel: VideoDownloadViewModel, checked: Boolean) {
    viewModel.toggleEnabled()
}

/**
 * Tapping the label has the same effect as tapping the checkbox.
 */
private fun onEditorialDismissed(viewModel: VideoDownloadViewModel) {
    viewModel.toggleEnabled()
}

/**
 * Requires the composition's context to be an Activity, because it is cast to Activity before it
 * is passed to the view model.
 */
private fun onDownloadClick(
    viewModel: VideoDownloadViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    state: MutableState<Boolean>,
) {
    if (isPermissionGranted(state)) {
        viewModel.onDownloadClick(context as Activity)
    } else {
        // The grant is recorded by onPermissionResult, and the download starts only on a later
        // click.
        launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
    }
}

/**
 * Stores the user's answer, and a denial keeps later clicks asking for permission again.
 */
private fun onPermissionResult(state: MutableState<Boolean>, granted: Boolean) {
    setPermissionGranted(state, granted)
}

private fun isPermissionGranted(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setPermissionGranted(state: MutableState<Boolean>, granted: Boolean) {
    state.value = granted
}

/**
 * Opens the URL built by the view model each time. The offset of the tap does not change which URL
 * is opened.
 */
private fun onOptionSelected(openUrl: (url: String) -> Unit, viewModel: VideoDownloadViewModel, offset: Int) {
    openUrl(viewModel.buildLicenseUrl())
}

private fun readDialogVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Reading the eligibility state here makes the when block recompose whenever selectionFlow emits.
 */
private fun readDownloadState(state: State<UiState>): UiState {
    return state.value
}

/**
 * Delegates to readMessage, so the button label is read from the same State as any other string.
 */
private fun readButtonText(state: State<String>): String {
    return readMessage(state)
}
