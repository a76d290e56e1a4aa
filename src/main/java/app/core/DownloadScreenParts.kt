/*
 * Stateless Compose pieces for the download screens: a top bar, loading and error states, option
 * rows and a summary, coloured from AppTheme and driven only by their arguments. Callers own all
 * state, such as which option is selected or whether the progress dialog shows, and pass in the
 * handlers that change it. SpannedConverter carries a platform Spanned over to Compose text.
 */
package app.core

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miririx.consumer.R

/** Parts of the download screens, written from the screens' calls. */

@Composable
fun TopBar(title: String, onClose: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = AppTheme.colors.primaryText)
        }
        Text(text = title, modifier = Modifier.padding(start = 16.dp), color = AppTheme.colors.primaryText,
             fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun LoadingIndicator() {
    // Fills all the space it is given and centres the spinner, so it takes the place the content
    // would.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun disconnectedView(onClick: () -> Unit) {
    // The offline state reuses EligibilityFailed with the shared no-connection title and message,
    // and its retry button runs onClick.
    EligibilityFailed(title = stringResource(id = com.miririx.common.R.string.common_no_connection_title),
                      message = stringResource(id = com.miririx.common.R.string.common_no_connection_message),
                      onRetry = onClick)
}

@Composable
fun EligibilityFailed(title: String, message: String, onRetry: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, color = AppTheme.colors.primaryText, fontWeight = FontWeight.Bold)
        Text(text = message, color = AppTheme.colors.secondaryText, modifier = Modifier.padding(top = 8.dp))
        // The button only calls onRetry; any reload is up to the caller.
        Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(id = com.miririx.common.R.string.common_retry))
        }
    }
}

/** A card telling why nothing can be downloaded; [showButton] shows its plans link text. */
@Composable
fun ErrorCard(title: String, message: String, showButton: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = title, color = AppTheme.colors.primaryText, fontWeight = FontWeight.Bold)
        Text(text = message, color = AppTheme.colors.secondaryText, modifier = Modifier.padding(top = 8.dp))
    }
}

@Composable
fun ErrorMessage(onDismiss: () -> Unit, text: String) {
    // The OK button, back and an outside tap all end in the same onDismiss.
    AlertDialog(onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(id = com.miririx.common.R.string.common_ok)) } },
                text = { Text(text = text) })
}

/** The progress dialog shown while [state] is true. */
@Composable
fun DownloadDialog(state: MutableState<Boolean>, onDismiss: () -> Unit) {
    // Nothing is composed while the state is false; because the state is read here, changing it
    // recomposes and shows or hides the dialog.
    if (state.value) {
        // The empty confirmButton leaves the dialog without buttons, so only back, an outside tap
        // or the caller clearing the state ends it.
        AlertDialog(onDismissRequest = onDismiss,
                    confirmButton = {},
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator()
                            // The label uses the app's own common_loading string, while the other
                            // parts use the shared common strings.
                            Text(text = stringResource(id = R.string.common_loading), modifier = Modifier.padding(start = 16.dp))
                        }
                    })
    }
}

/** The colours of a best-value badge. */
object BadgeColors {
    /**
     * Fixed ARGB values, not theme colours, so the badge looks the same whatever AppTheme
     * provides.
     */
    val background = Color(0xFFFFB400)
    val content = Color(0xFF1A1A1A)
}

/** The best-value badge beside the download options' title. */
@Composable
fun ConsumableSection(modifier: Modifier, background: Color, content: Color) {
    Text(text = stringResource(id = R.string.download_on_demand_product_best_value), modifier = modifier,
         color = content, fontSize = 12.sp)
}

@Composable
fun ConsumableView(option: ConsumableState, itemSelectedListener: () -> Unit) {
    // The whole row is clickable as well as the radio button, and both call the same listener.
    Row(modifier = Modifier.fillMaxWidth().clickable { itemSelectedListener() }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // An option that is not selectable shows a disabled radio button.
        RadioButton(selected = option.isSelected, onClick = itemSelectedListener, enabled = option.isSelectable)
        Column {
            Text(text = option.title, color = AppTheme.colors.primaryText, fontWeight = FontWeight.Bold)
            Text(text = option.description, color = AppTheme.colors.secondaryText)
            // Expiry and badge lines appear only when present; the badge's text is flattened to a
            // plain string.
            option.expiration?.let { Text(text = it, color = AppTheme.colors.secondaryText) }
            option.badge?.let { Text(text = it.text.toString(), color = AppTheme.colors.accent) }
        }
    }
}

@Composable
fun SizeOptionView(option: SizeOption, onItemSelectedListener: () -> Unit) {
    // As with ConsumableView, a tap anywhere on the row selects the size.
    Row(modifier = Modifier.fillMaxWidth().clickable { onItemSelectedListener() }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = option.isSelected, onClick = onItemSelectedListener)
        Column {
            Text(text = option.title, color = AppTheme.colors.primaryText)
            Text(text = option.subtitle, color = AppTheme.colors.secondaryText)
        }
    }
}

@Composable
fun DownloadSummary(details: DownloadDetails) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = details.details, color = AppTheme.colors.primaryText)
        Text(text = details.price, color = AppTheme.colors.secondaryText)
    }
}

/** A Spanned's text with its links drawn in [linkColor]. */
object SpannedConverter {
    fun toAnnotatedString(text: Spanned, linkColor: Color): AnnotatedString {
        // The builder starts from the plain text, so the offsets of the Spanned's spans index the
        // same characters.
        val builder = AnnotatedString.Builder(text.toString())
        // Only URLSpans are read, and they get colour alone: links are drawn but not made
        // clickable.
        text.getSpans(0, text.length, URLSpan::class.java).forEach {
            builder.addStyle(SpanStyle(color = linkColor), text.getSpanStart(it), text.getSpanEnd(it))
        }
        return builder.toAnnotatedString()
    }
}
