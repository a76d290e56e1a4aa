/*
 * Shows a Material AlertDialog with a title, a message and two text buttons, all coloured from
 * AppTheme.colors.
 */
package app.core

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * A yes/no question in an alert dialog. The buttons only call their actions; dismissing the dialog
 * otherwise counts as the negative answer.
 */
@Composable
fun ConfirmAlert(
    title: String,
    message: String,
    positive: String,
    negative: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    // Neither action closes the dialog. The caller has to stop composing ConfirmAlert inside both
    // actions, or the dialog stays on screen.
    AlertDialog(
        onDismissRequest = negativeAction,
        title = { Text(text = title, color = AppTheme.colors.primaryText) },
        text = { Text(text = message, color = AppTheme.colors.secondaryText) },
        confirmButton = { TextButton(onClick = positiveAction) { Text(text = positive, color = AppTheme.colors.accent) } },
        dismissButton = { TextButton(onClick = negativeAction) { Text(text = negative, color = AppTheme.colors.accent) } },
        backgroundColor = AppTheme.colors.background
    )
}
