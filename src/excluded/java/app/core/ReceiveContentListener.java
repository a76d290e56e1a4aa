/*
 * Inserts received clip content into a TextView's editable text. Content whose source is 2 is
 * handed back untouched. Otherwise each clip item is turned into text: the first non-null one
 * replaces the current selection, later ones are added at the selection end after a newline, and
 * null is returned.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentListener implements ContentListener {
    @Override
    public ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + contentInfo);
        }
        if (contentInfo.getSource() == 2) {
            return contentInfo;
        }
        ClipData clip = contentInfo.getClip();
        int flags = contentInfo.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean z = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence charSequenceCoerceItemToText = coerceItemToText(context, clip.getItemAt(i), flags);
            if (charSequenceCoerceItemToText != null) {
                // z records whether any item has been placed yet; items that coerce to null are
                // skipped and leave it unchanged.
                if (z) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), charSequenceCoerceItemToText);
                } else {
                    replaceSelection(editable, charSequenceCoerceItemToText);
                    z = true;
                }
            }
        }
        return null;
    }

    public static void replaceSelection(Editable editable, CharSequence charSequence) {
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Orders and clamps the ends at 0. For example, a reversed selection 7..3 replaces 3..7,
        // and a missing selection (-1, -1) inserts at 0.
        int iMax = Math.max(0, Math.min(selectionStart, selectionEnd));
        int iMax2 = Math.max(0, Math.max(selectionStart, selectionEnd));
        Selection.setSelection(editable, iMax2);
        editable.replace(iMax, iMax2, charSequence);
    }

    public static CharSequence coerceItemToText(Context context, ClipData.Item item, int i) {
        // Bit 1 of the flags asks for plain text, so Spanned results are flattened with toString;
        // otherwise the item's styled text is kept.
        if ((i & 1) != 0) {
            CharSequence text = item.coerceToText(context);
            return text instanceof Spanned ? text.toString() : text;
        }
        return item.coerceToStyledText(context);
    }
}
