/*
 * Renders a download screen driven by a LicenseDownloadViewModel: it collects the view model's
 * flows into Compose state, picks a body from the current UiState, and sends user actions back to
 * the view model as calls. Those actions are choosing a consumable or size, toggling the editorial
 * checkbox, opening the terms link, downloading and retrying. Non-empty values from messageFlow
 * are copied into local state so an ErrorMessage stays up until dismissed, and dismissing clears
 * the message in the view model. On API 28 and below the download button first asks for
 * WRITE_EXTERNAL_STORAGE and calls onDownloadClick only once that permission is held.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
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
import androidx.compose.foundation.layout.systemBarsPadding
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.miririx.consumer.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Download composable entry point.
 */
@Composable
fun ImageDownloadScreen(viewModel: LicenseDownloadViewModel,
                        close: () -> Unit,
                        openUrl: (String) -> Unit) {

    // Remembered across recompositions and used by the message collector below to apply state
    // updates in a coroutine tied to this composition.
    val scope = rememberCoroutineScope()
    // Reading value from collectAsState still subscribes this composable, so each new emission
    // from the flow triggers a recomposition with the latest list.
    val consumableOptions = viewModel.consumableFlow.collectAsState().value
    val sizeOptions = viewModel.sizeOptionsFlow.collectAsState().value
    val downloadState by viewModel.selectionFlow.collectAsState()
    // The remember block runs only on first composition, so this delegates to whatever State
    // object buttonText held at that moment; later changes inside that State still recompose the
    // button label.
    val downloadButtonText by remember { viewModel.buttonText }
    val downloadSummary = viewModel.detailsFlow.collectAsState().value
    val editorialChecked = viewModel.enabledFlow.collectAsState().value
    // Recomputed on every recomposition of this function, turning the terms value into an
    // AnnotatedString styled with the theme accent colour.
    val termsText = SpannedConverter.toAnnotatedString(viewModel.termsFlow.collectAsState().value,
                                                       AppTheme.colors.accent)
    // Gates the whole bottom terms block (divider, checkbox row and terms text), while
    // editorialVisible below gates only the checkbox row inside it.
    val showEditorialLink = viewModel.autoEnableFlow.collectAsState().value
    // Drives the download button's enabled flag, so a click reaches the permission check only
    // while this is true.
    val dialogEnabled by viewModel.downloadEnabledFlow.collectAsState()
    val editorialVisible by viewModel.checkedFlow.collectAsState()
    // Captured once and handed to DownloadDialog, which reads it on every recomposition.
    val visibleState = remember { viewModel.loadingState }

    // Plain remember keeps these two values across recompositions but not across configuration
    // changes such as rotation.
    var errorText by remember { mutableStateOf("") }
    var errorShown by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Empty strings are filtered out, so an empty message never opens
    // the error dialog.
    LaunchedEffect(Unit) {
        viewModel.messageFlow.filter { it.isNotEmpty() }.collect {
            scope.launch {
                errorText = it
                errorShown = true
            }
        }
    }

    // Evaluated only on first composition: above API 28 (Android 9) it starts as true without any
    // check; otherwise it reflects the current grant for WRITE_EXTERNAL_STORAGE.
    var permissionGranted by remember {
        mutableStateOf(
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
                    ContextCompat.checkSelfPermission(
                            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // Permission launcher
    val requestStoragePermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // Stores the user's answer. A grant does not start the download by itself; the user must
        // press the button again, which then takes the onDownloadClick path.
        permissionGranted = it
    }

    // Shown while errorShown is true; dismissing resets the view model's message first, then hides
    // the dialog locally.
    if (errorShown) {
        ErrorMessage(onDismiss = {
            viewModel.clearMessage()
            errorShown = false
        },
                text = errorText)
    }

    // Composed in every UiState, so the loading dialog can overlay any body; dismissing it asks
    // the view model to hide loading.
    DownloadDialog(state = visibleState, onDismiss = {
        viewModel.hideLoading()
    })

    // MARK: - Main drawing block
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        TopBar(title = stringResource(id = R.string.common_download), onClose = close)

        // States not matched below, including any added later, fall through to the else branch's
        // eligibility-failure view with a retry.
        when (downloadState) {
            //Disconnected error state
            is UiState.DisconnectedErrorState -> {
                // Retry asks the view model to reload, which should move selectionFlow out of the
                // disconnected state.
                disconnectedView(onClick = {
                    viewModel.refreshUi()
                })
            }
            is UiState.LoadingState -> {
                LoadingIndicator()
            }
            is UiState.EmptyPremierState -> {
                // Premier-specific empty state; it shares its title with EmptyState below and
                // differs only in the message.
                ErrorCard(title = stringResource(id = R.string.download_no_subscriptions_title),
                          message = stringResource(id = R.string.media_details_premier_download_not_available),
                          showButton = true)
            }
            is UiState.EmptyState -> {
                ErrorCard(title = stringResource(id = R.string.download_no_subscriptions_title),
                          message = stringResource(id = R.string.download_no_subscriptions_message),
                          showButton = true)
            }
            is UiState.SuccessState -> {
                // Success state: show download options
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the scrollable options the height left after the bottom
                    // block, so the terms and download button stay pinned below the scroll area.
                    Column(modifier = Modifier.fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)) {
                        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically) {
                            Text(text = stringResource(id = R.string.download_download_options),
                                 color = AppTheme.colors.primaryText,
                                 fontSize = 16.sp,
                                 fontWeight = FontWeight.Bold)

                            // Consumable subscription section
                            ConsumableSection(Modifier.padding(start = 8.dp),
                                              BadgeColors.background,
                                              BadgeColors.content)
                        }
                        Column {
                            // Each tap forwards the tapped option to the view model; the visible
                            // selection changes only when consumableFlow emits the updated list.
                            consumableOptions.forEach {
                                ConsumableView(option = it, itemSelectedListener = {
                                    viewModel.selectConsumable(it)
                                })
                            }
                        }

                        // Size selector
                        Text(text = stringResource(id = R.string.download_select_a_size),
                             modifier = Modifier.padding(top = 16.dp),
                             color = AppTheme.colors.primaryText,
                             fontSize = 16.sp,
                             fontWeight = FontWeight.Bold)
                        Column {
                            // Same pattern as consumables: selection goes to selectSizeOption and
                            // the refreshed list comes back through sizeOptionsFlow.
                            sizeOptions.forEach {
                                SizeOptionView(option = it, onItemSelectedListener = {
                                    viewModel.selectSizeOption(it)
                                })
                            }
                        }

                        // Placed last inside the scroll area, so it scrolls with the options
                        // rather than staying fixed.
                        DownloadSummary(downloadSummary)
                    }

                    // Sits outside the scrolling column, so it is always visible at the bottom of
                    // the screen.
                    Column(modifier = Modifier.background(Color.Transparent)) {
                        Column(modifier = Modifier.background(Color.Transparent)) {
                            // Editorial terms section
                            if (showEditorialLink) {
                                // A 1 dp full-width line in the tertiary text colour that
                                // separates the scroll area from the terms block.
                                Spacer(modifier = Modifier.fillMaxWidth()
                                    .height(1.dp)
                                    .background(AppTheme.colors.tertiaryText))

                                if (editorialVisible) {
                                    Row(modifier = Modifier.background(Color.Transparent)) {
                                        // Both the checkbox and its label call toggleEnabled, and
                                        // the checked value comes only from enabledFlow, so the
                                        // box changes state only after the view model emits.
                                        Checkbox(checked = editorialChecked,
                                                 onCheckedChange = { viewModel.toggleEnabled() },
                                                 colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent))
                                        Text(text = stringResource(id = R.string.download_editorial_message),
                                             modifier = Modifier.clickable { viewModel.toggleEnabled() },
                                             color = AppTheme.colors.secondaryText,
                                             fontSize = 14.sp)
                                    }
                                }

                                // Any tap on the terms text, whatever part of it is tapped, opens
                                // the URL built by buildLicenseUrl through the openUrl callback.
                                ClickableText(text = termsText,
                                              modifier = Modifier.padding(start = 16.dp,
                                                                          top = 8.dp,
                                                                          end = 16.dp,
                                                                          bottom = 8.dp),
                                              style = TextStyle(color = AppTheme.colors.secondaryText),
                                              onClick = { openUrl(viewModel.buildLicenseUrl()) })
                            }
                        }

                        // Download button
                        Button(onClick = {

                            // Start download
                            if (permissionGranted) {
                                // Requires the composition's context to be an Activity; the cast
                                // throws a ClassCastException otherwise.
                                viewModel.onDownloadClick(context as Activity)
                            }
                            // Request storage permission
                            else {
                                // Launches the system permission dialog; its boolean result
                                // arrives in the launcher callback above.
                                requestStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        },
                               modifier = Modifier.fillMaxWidth()
                                   .height(56.dp)
                                   .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                               enabled = dialogEnabled,
                               colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent,
                                                                    disabledContainerColor = AppTheme.colors.tertiaryText)) {
                            // The label is drawn in white in both enabled and disabled states;
                            // only the container colour switches from accent to tertiary text.
                            Text(text = downloadButtonText,
                                 color = Color.White,
                                 fontSize = 18.sp,
                                 fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
            else -> {
                // Error state — show a message and a retry button
                EligibilityFailed(title = stringResource(id = R.string.download_content_eligibility_load_failed_title),
                                  message = stringResource(id = R.string.download_content_eligibility_load_failed_message),
                                  onRetry = { viewModel.refreshUi() })
            }
        }
    }
}
