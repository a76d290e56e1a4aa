/*
 * Builds the list dialog from Compose foundation and material pieces, with every colour taken from
 * AppTheme.colors. The dialog keeps no state of its own. Which row is checked comes only from
 * selectedItem, so after selectAction runs, the caller must pass a new selectedItem or stop
 * showing the dialog for the choice to appear.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.miririx.common.R
import java.util.Locale

/**
 * A single-choice list in a dialog: a bold title, one radio row per item with the selected one
 * checked, and CANCEL, which dismisses. Picking a row hands its text to selectAction; the caller
 * closes the dialog. (The Kotlin form of the decompiled ContentDialogKt, which stays out.)
 */
@Composable
fun ContentDialog(
    title: String = "",
    items: List<String>,
    selectedItem: String,
    dismissAction: () -> Unit,
    selectAction: (String) -> Unit
) {
    // Dialog calls dismissAction on a back press or a tap outside. It does not remove itself, so
    // dismissAction has to stop composing ContentDialog.
    Dialog(onDismissRequest = dismissAction) {
        // Only the start and top edges are padded here. The rows' own vertical padding and the
        // button row's bottom padding space out the rest.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .padding(start = 8.dp, top = 24.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                color = AppTheme.colors.primaryText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            LazyColumn {
                // Rows are laid out by position, so duplicate strings are allowed. If a duplicate
                // equals selectedItem, all of its rows show as checked.
                items(items) { item ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selectAction(item) }
                            .padding(vertical = 4.dp)
                    ) {
                        // Both the radio button and the whole row call selectAction, so a tap
                        // anywhere on the row picks it. A row is checked by string equality with
                        // selectedItem; if no item matches, no row is checked.
                        RadioButton(
                            selected = item == selectedItem,
                            onClick = { selectAction(item) },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppTheme.colors.accent,
                                unselectedColor = AppTheme.colors.tertiaryText
                            )
                        )
                        Text(text = item, color = AppTheme.colors.primaryText, fontSize = 16.sp)
                    }
                }
            }
            // The CANCEL row sits below the lazy list, aligned to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // The label is upper-cased with Locale.ROOT, so the result does not change with
                // the device's language rules. For example, a Turkish locale would otherwise turn
                // i into a dotted capital. Tapping the label calls dismissAction, the same as a
                // back press.
                Text(
                    text = stringResource(R.string.common_cancel).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .clickable(onClick = dismissAction)
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    color = AppTheme.colors.accent,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.2.em
                )
            }
        }
    }
}
