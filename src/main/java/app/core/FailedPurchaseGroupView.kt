/*
 * A composable heading for one group of failed purchases. It shows the title as a single
 * medium-weight 16sp text in the theme's primary text colour, inside a full-width column padded
 * 16dp at the start, 12dp above and 14dp below.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The day over a group of failed purchases, 16sp in a column (the Kotlin form of
 * FailedPurchaseGroupViewKt.java, which is written against obfuscated Compose internals). The title
 * is remembered for each group title.
 */
@Composable
fun FailedPurchaseGroupView(groupTitle: String) {
    // remember keyed on groupTitle only hands back the same string, and computes it again when the
    // title changes.
    val title = remember(groupTitle) { groupTitle }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, bottom = 14.dp)
    ) {
        Text(text = title, color = AppTheme.colors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}
