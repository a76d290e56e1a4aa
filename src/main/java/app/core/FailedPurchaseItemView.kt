/*
 * A composable row for one PurchaseItem: a checkbox in selection mode, the file-type icon, the
 * product id and licence type, and a retry button outside selection mode. The whole row is
 * clickable and always reports the item through onItemSelected. In selection mode (isContextual) a
 * row tap first flips a local selected flag and writes it back to the item. The icon has its own
 * click handler that calls onItemClick, and the retry button calls retryAction.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.miririx.consumer.R

/**
 * One failed purchase: its file type, media id and licence. In selection mode a tap toggles the
 * item's selection before onItemSelected is told; otherwise a tap opens the media. Retry asks for
 * the licence terms first (retryAction); the icon hands the purchase to onItemClick.
 */
@Composable
fun FailedPurchaseItemView(
    item: PurchaseItem,
    isContextual: Boolean,
    onItemSelected: (PurchaseItem) -> Unit,
    retryAction: () -> Unit,
    onItemClick: (PurchaseItem) -> Unit
) {
    // A local copy seeded from item.isSelected. It resets whenever the item or the mode changes,
    // so re-entering selection mode reads the item's flag again.
    var selected by remember(item, isContextual) { mutableStateOf(item.isSelected) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                if (isContextual) {
                    selected = !selected
                    // The new value is written to the item before onItemSelected runs, so the
                    // callback sees it. For example, an unselected item tapped in selection mode
                    // reaches the callback already selected.
                    item.setSelected(selected)
                }
                onItemSelected(item)
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isContextual) {
            // onCheckedChange is null, so the box only displays the state and taps on it go to the
            // row's click handler.
            Checkbox(checked = selected, onCheckedChange = null)
        }
        Icon(
            painterResource(item.fileTypeIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickable { onItemClick(item) }
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(text = item.productId)
            Text(text = item.licenseType)
        }
        if (!isContextual) {
            TextButton(onClick = retryAction) {
                Text(text = stringResource(com.miririx.common.R.string.common_retry))
            }
        }
    }
}
