/*
 * A one-line wrapper that passes the content unchanged to AppTheme.
 */
package app.core

import androidx.compose.runtime.Composable

/**
 * The frame of a Compose screen: its content in the app's theme.
 */
@Composable
fun ComposeContainer(content: @Composable () -> Unit) {
    AppTheme(content = content)
}
