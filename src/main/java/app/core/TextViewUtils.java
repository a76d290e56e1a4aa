/*
 * Sets a TextView's text only when the new value actually differs from what is shown. Spanned text
 * is compared with equals; other text is compared by nullness, length and characters through
 * differs.
 */
package app.core;

import android.text.Spanned;
import android.widget.TextView;

public abstract class TextViewUtils {

    // True when the sequences differ in nullness, length or any character
    public static boolean differs(CharSequence a, CharSequence b) {
        if (a == null != (b == null)) {
            return true;
        }

        if (a == null) {
            return false;
        }

        int length = a.length();

        if (length != b.length()) {
            return true;
        }

        int emptyFlag = 0;

        // Each character difference is XOR-ed and OR-ed into one accumulator instead of returning
        // at the first mismatch. For example, "ab" against "ac" gives 'b' ^ 'c' = 1, so the result
        // is true.
        for (int i = 0; i < length; emptyFlag |= a.charAt(i) ^ b.charAt(i),++i);

        return emptyFlag != 0;
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence currentText = view.getText();

        if (text == currentText) {
            return;
        }

        // Null new text counts as unchanged when the view already shows empty text.
        if (text == null && currentText.length() == 0) {
            return;
        } else if (text instanceof Spanned) {
            if (text.equals(currentText)) {
                return;
            }
        } else if (!differs(text, currentText)) {
            return;
        }

        view.setText(text);
    }
}
