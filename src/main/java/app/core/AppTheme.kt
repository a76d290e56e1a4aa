/*
 * Two fixed palettes and a composition local that carries the chosen one down the tree. The
 * AppTheme function provides a palette, and the AppTheme object reads it back through colors. The
 * two share a name, so a call with content runs the function and a property access reaches the
 * object.
 */
package app.core

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colours the app's Compose screens draw with.
 */
@Immutable
data class AppColors(
    val background: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val tertiaryText: Color,
    val accent: Color,
    val switchCheckedThumb: Color,
    val switchUncheckedTrack: Color
)

/**
 * In both palettes accent and switchCheckedThumb hold the same value, so changing one alone splits
 * them.
 */
private val LightColors = AppColors(
    background = Color(0xFFFFFFFF),
    primaryText = Color(0xFF212121),
    secondaryText = Color(0xFF616161),
    tertiaryText = Color(0xFF757575),
    accent = Color(0xFFE6332A),
    switchCheckedThumb = Color(0xFFE6332A),
    switchUncheckedTrack = Color(0xFF9E9E9E)
)

private val DarkColors = AppColors(
    background = Color(0xFF121212),
    primaryText = Color(0xFFFFFFFF),
    secondaryText = Color(0xFFBDBDBD),
    tertiaryText = Color(0xFF9E9E9E),
    accent = Color(0xFFFF5A50),
    switchCheckedThumb = Color(0xFFFF5A50),
    switchUncheckedTrack = Color(0xFF757575)
)

/**
 * A static local: content read outside any AppTheme gets the light palette, and a newly provided
 * palette recomposes all content below.
 */
private val LocalAppColors = staticCompositionLocalOf { LightColors }

/**
 * The app's colours for the content below, dark when the configuration is in night mode.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppColors provides if (darkTheme) DarkColors else LightColors, content = content)
}

object AppTheme {
    val colors: AppColors
        @Composable
        get() = LocalAppColors.current
}
