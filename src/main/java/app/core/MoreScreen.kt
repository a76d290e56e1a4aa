/*
 * Builds the More screen in Compose from a view model that exposes screen state as StateFlows and
 * takes user actions as method calls. MoreScreen collects those flows into Compose state. It shows
 * a fixed title bar above a scrolling list of sections and overlays up to three dialogs, whose
 * visibility comes only from view-model flags. Two launched effects send the view model's URL and
 * navigation streams to ToastCollector and ActionCollector while the screen stays composed.
 * HeaderItem, TextItem, IconItem, SwitchItem and FooterView are the row and section builders the
 * screen is made from.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miririx.common.R
import com.miririx.ui.R.drawable
import kotlinx.coroutines.flow.filterNotNull

/**
 * Apart from the two footer strings, every value shown is collected from the view model and every
 * click is passed back to it. Changing what a row does therefore means changing the view-model
 * method it calls.
 */
@Composable
fun MoreScreen(
    viewModel: MoreViewModel,
) {


    // collectAsState without an initial value exists only for StateFlow, so each of these getters
    // must return a StateFlow. Its current value is shown on the first frame, and later values
    // trigger recomposition.
    val isDeveloperSettingsEnabled by viewModel.getDeveloperSettingsVisible().collectAsState()
    val isAccountVisible by viewModel.getMyAccountVisible().collectAsState()

    // These two strings are read once and held by remember, so they stay fixed while the screen
    // remains in composition. A later change in the view model reaches the footer only when the
    // screen is composed afresh.
    var copyRightText by remember { mutableStateOf(viewModel.copyrightText()) }
    var appVersionText by remember { mutableStateOf(viewModel.versionText()) }
    val accountLabel by viewModel.getAccountLabel().collectAsState()
    val isNotificationsOn by viewModel.getNotificationsVisible().collectAsState()
    // These two are kept as State objects rather than delegated values because SwitchItem takes a
    // State<Boolean> and reads its value itself.
    val onboardingCarouselState = viewModel.getOnboardingCarouselAlwaysShow().collectAsState()
    val notificationsState = viewModel.getNotificationsEnabled().collectAsState()
    // themeLabel is both the selected entry passed to the day/night dialog and the subtitle under
    // the day/night row, so both show the same text.
    val isDayNightModeVisible by viewModel.getDayNightModeDialogVisible().collectAsState()
    val themeLabel by viewModel.getDayNightMode().collectAsState()
    val isSignOutConfirmVisible by viewModel.getSignOutDialogVisible().collectAsState()
    val isIapTestingVisible by viewModel.getIapTestingDialogVisible().collectAsState()
    val iapTestingLabel by viewModel.getIapTestingMode().collectAsState()

    // Both collectors receive this context to open URLs and screens. ActionCollector also needs it
    // to be the hosting MainActivity for sign-in.
    val context = LocalContext.current

    //region LaunchedEffect
    // Non-empty strings from the view model are opened through UrlLauncher
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect starts once when the screen enters composition and is
        // cancelled when it leaves. URL events emitted while the screen is not composed are not
        // collected here.
        viewModel.getUrlEvents().collect(ToastCollector(context))
    }
    LaunchedEffect(Unit) {
        // Null navigation values are dropped before ActionCollector, whose when-branch handles
        // only AboutItem values. It has the same once-per-composition lifetime as the URL effect.
        viewModel.getNavigationEvents().filterNotNull().collect(ActionCollector(context))
    }
    //endregion

    if (isSignOutConfirmVisible) {
        // The sign-out confirmation is drawn whenever its view-model flag is true. Yes and Cancel
        // are only reported back through onSignOutConfirmed and onSignOutDismissed.
        ConfirmAlert(
            title = stringResource(id = R.string.common_confirm_sign_out),
            message = stringResource(id = R.string.common_confirm_sign_out_message),
            positive = stringResource(id = R.string.common_yes),
            negative = stringResource(id = R.string.common_cancel),
            positiveAction = { viewModel.onSignOutConfirmed() },
            negativeAction = { viewModel.onSignOutDismissed() }
        )
    }
    if (isIapTestingVisible) {
        // Offers the view model's IAP testing options with iapTestingLabel passed as the current
        // choice. The picked item goes to onIapTestingSelected.
        ContentDialog(
            title = stringResource(id = com.miririx.consumer.R.string.more_iap_testing),
            items = viewModel.getIapTestingOptions(),
            selectedItem = iapTestingLabel,
            dismissAction = { viewModel.onIapTestingDialogDismissed() },
            selectAction = { viewModel.onIapTestingSelected(it) }
        )
    }
    if (isDayNightModeVisible) {
        // Follows the same pattern as the IAP dialog, but for theme titles. The picked title goes
        // to onThemeSelected, and themeLabel is passed as the selected item.
        ContentDialog(
            title = stringResource(id = com.miririx.ui.R.string.day_night_mode),
            items = viewModel.getThemeTitles(),
            selectedItem = themeLabel,
            dismissAction = { viewModel.onDayNightModeDialogDismissed() },
            selectAction = { viewModel.onThemeSelected(it) }
        )
    }

        // The outer column fills the screen with the theme background. Only its second child
        // scrolls, so the title row stays pinned at the top.
        Column(verticalArrangement = Arrangement.Top,
                modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)) {
                Row(modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp)
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp)) {
                    Text(text = stringResource(id = com.miririx.consumer.R.string.common_more),
                         color = AppTheme.colors.primaryText,
                         fontSize = 24.sp,
                         fontWeight = FontWeight.Normal)
                }
                Column(
                    modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())) {
                    // The My Account section, with its single Plans entry, is composed only while
                    // the view model reports the account as visible.
                    if (isAccountVisible) {
                        HeaderItem(title = R.string.common_my_account) {
                            TextItem(title = com.miririx.consumer.R.string.common_plans, onClick = { viewModel.openPlans() })
                        }
                    }
                    HeaderItem(title = R.string.common_settings) {
                        // When isNotificationsOn is false, the notifications switch is left out
                        // entirely and the day/night row is the only setting.
                        if (isNotificationsOn) {
                                SwitchItem(
                                        title = R.string.common_notifications,
                                        enableState = notificationsState,
                                        onCheckedChange = { viewModel.setNotificationsEnabled(it) })
                        }
                            // The day/night row is a two-line clickable block, with a fixed title
                            // over the current theme label in the tertiary colour.
                            Column(modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        viewModel.showLoading()
                                    }) {
                                Text(text = stringResource(id = com.miririx.ui.R.string.day_night_mode),
                                     modifier = Modifier.padding(start = 12.dp, top = 16.dp),
                                     color = AppTheme.colors.primaryText,
                                     fontSize = 16.sp,
                                     fontWeight = FontWeight.Normal)
                                Text(text = themeLabel,
                                     modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 16.dp),
                                     color = AppTheme.colors.tertiaryText,
                                     fontSize = 14.sp)
                            }
                    }
                    HeaderItem(title = R.string.common_about) {
                        TextItem(
                                title = R.string.common_contact_us,
                                onClick = {
                                    viewModel.contactUs()
                                })
                        TextItem(title = R.string.common_terms_of_service,
                                 onClick = { viewModel.openTermsOfService() })
                        TextItem(title = R.string.common_privacy_policy,
                                 onClick = { viewModel.openPrivacyPolicy() })
                        TextItem(
                                title = R.string.common_open_source_libraries,
                                onClick = { viewModel.openOpenSourceLibraries() })
                        TextItem(title = R.string.common_rate_app,
                                 onClick = { viewModel.openPlayStore() })
                    }
                        // Each follow-us row pairs an icon drawable with a label and a view-model
                        // call. The blog row calls shareBlog rather than an open method.
                        HeaderItem(title = R.string.common_follow_us) {
                            IconItem(
                                icon = drawable.ic_facebook,
                                title = R.string.common_facebook,
                                onClick = {
                                    viewModel.openFacebook()
                                })
                            IconItem(
                                    icon = drawable.ic_instagram,
                                    title = R.string.common_instagram,
                                    onClick = {
                                        viewModel.openInstagram()
                                    })
                            IconItem(
                                    icon = drawable.ic_linkedin,
                                    title = R.string.common_linkedin,
                                    onClick = {
                                        viewModel.openLinkedIn()
                                    })
                            IconItem(
                                    icon = drawable.ic_twitter,
                                    title = R.string.common_twitter,
                                    onClick = {
                                        viewModel.openTwitter()
                                    })
                            IconItem(
                                    icon = drawable.ic_tumblr,
                                    title = R.string.common_tumblr,
                                    onClick = {
                                        viewModel.openTumblr()
                                    })
                            IconItem(
                                    icon = drawable.ic_pinterest,
                                    title = R.string.common_pinterest,
                                    onClick = {
                                        viewModel.openPinterest()
                                    })
                            IconItem(
                                    icon = drawable.ic_vimeo,
                                    title = R.string.common_vimeo,
                                    onClick = {
                                        viewModel.openVimeo()
                                    })
                            IconItem(
                                    icon = drawable.ic_youtube,
                                    title = R.string.common_youtube,
                                    onClick = {
                                        viewModel.openYouTube()
                                    })
                            IconItem(
                                    icon = drawable.ic_blog,
                                    title = com.miririx.consumer.R.string.more_consumer_blog,
                                    onClick = { viewModel.shareBlog() })
                    }
                        // The developer settings section is composed only while
                        // isDeveloperSettingsEnabled is true. It holds the IAP testing entry and
                        // the onboarding always-show switch.
                        if (isDeveloperSettingsEnabled) {
                            HeaderItem(title = R.string.common_developer_settings) {
                                TextItem(
                                        title = com.miririx.consumer.R.string.more_iap_testing,
                                        onClick = {
                                            viewModel.onIapTestingClick()
                                        })
                                SwitchItem(
                                        title = com.miririx.consumer.R.string.more_onboarding_carousel_testing_always_show,
                                        enableState = onboardingCarouselState,
                                        onCheckedChange = { viewModel.onOnboardingCarouselAlwaysShowChange(it) })
                            }
                    }
                    HeaderItem(title = R.string.common_account) {
                        // clickable comes before padding in the chain, so the whole row width,
                        // including the side padding, takes taps, not just the icon and label.
                        Row(verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxWidth().clickable {
                                viewModel.onAccountClicked()
                            }.padding(start = 12.dp, end = 16.dp)) {
                            Icon(painter = painterResource(id = drawable.ic_user),
                                 modifier = Modifier.size(26.dp),
                                 tint = AppTheme.colors.primaryText,
                                 contentDescription = "")
                            Text(text = accountLabel,
                                 modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                                 color = AppTheme.colors.primaryText,
                                 fontSize = 16.sp,
                                 fontWeight = FontWeight.Normal)
                        }
                    }
                    // The footer sits at the end of the scrolling column, so it is reached only by
                    // scrolling past every section.
                    FooterView(copyRightText = copyRightText, appVersionText = appVersionText)
                }
        }
}

/**
 * Draws a bold heading from a string resource id and composes the section's rows directly below it
 * in the same column. The 21dp bottom padding separates one section from the next.
 */
@Composable
fun HeaderItem(title: Int, sectionContent: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 21.dp)) {
        Text(text = stringResource(id = title),
             modifier = Modifier.padding(top = 8.dp, start = 12.dp, end = 12.dp, bottom = 13.dp),
             color = AppTheme.colors.primaryText,
             fontSize = 16.sp,
             fontWeight = FontWeight.Bold,
             letterSpacing = 0.25.sp)
        sectionContent()
    }
}

/**
 * Draws one tappable label row with a fixed height of 54dp. clickable is applied before the inner
 * padding, so the tap target and ripple cover the full row while the 16dp top and 18dp bottom
 * padding only place the text. Each row remembers its own MutableInteractionSource.
 */
@Composable
fun TextItem(title: Int, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().height(54.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() },
                           indication = ripple(color = AppTheme.colors.secondaryText),
                           onClick = onClick).padding(start = 12.dp, top = 16.dp, end = 12.dp,
                                                      bottom = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Text(text = stringResource(id = title),
             color = AppTheme.colors.primaryText,
             fontSize = 16.sp,
             fontWeight = FontWeight.Normal)
    }
}

/**
 * Draws an icon-and-label row for the follow-us links. It has no fixed height: the label plus 16dp
 * above and below sets it, and the 26dp icon is centred vertically against that.
 */
@Composable
fun IconItem(icon: Int,
             title: Int,
             onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = AppTheme.colors.secondaryText),
            onClick = onClick).padding(start = 12.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Icon(painter = painterResource(id = icon),
             modifier = Modifier.size(26.dp),
             tint = AppTheme.colors.primaryText,
             contentDescription = "")
        Text(text = stringResource(id = title),
             modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
             color = AppTheme.colors.primaryText,
             fontSize = 16.sp,
             fontWeight = FontWeight.Normal)
    }
}

/**
 * In this toggle row, both the switch and the rest of the row change the setting. A row tap passes
 * the negation of the current value, so with enableState true it calls onCheckedChange(false). The
 * state is never written here, so the switch moves only once the caller updates enableState.
 */
@Composable
fun SwitchItem(title: Int,
               enableState: State<Boolean>,
               onCheckedChange: ((Boolean) -> Unit)) {
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clickable(
                onClick = { onCheckedChange(!enableState.value) }).padding(start = 12.dp, end = 16.dp)) {
        // Text and switch split the width by weight 10 to 1 after the 12dp and 16dp side padding.
        // For example, a 358dp row leaves 330dp, which gives 300dp of text and 30dp of switch.
        Text(text = stringResource(id = title),
             color = AppTheme.colors.primaryText,
             fontSize = 16.sp,
             fontWeight = FontWeight.Normal,
             modifier = Modifier.padding(top = 16.dp, bottom = 16.dp).weight(10.0f))
        // checked only mirrors enableState. Only the checked thumb and unchecked track colours
        // come from the theme, and the rest keep the SwitchDefaults colours.
        Switch(checked = enableState.value,
               onCheckedChange = onCheckedChange,
               modifier = Modifier.weight(1.0f),
               colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.switchCheckedThumb,
                                              uncheckedTrackColor = AppTheme.colors.switchUncheckedTrack))
    }
}

@Composable fun FooterView(copyRightText: String, appVersionText: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 42.dp, bottom = 32.dp),
           verticalArrangement = Arrangement.Center,
           horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = copyRightText,
             color = AppTheme.colors.tertiaryText,
             fontSize = 14.sp,
             letterSpacing = 0.25.sp)
        Text(text = appVersionText,
             modifier = Modifier.padding(top = 12.dp),
             color = AppTheme.colors.tertiaryText,
             fontSize = 12.sp,
             letterSpacing = 0.25.sp)
    }
}
