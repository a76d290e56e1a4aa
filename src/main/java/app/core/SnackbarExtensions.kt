/*
 * Caps or expands a Snackbar's message TextView, found by its Material id; a Snackbar without that
 * view is left alone.
 */
package app.core

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * The text of a snackbar: on at most two lines unless it is made multi-line, and given all its
 * lines once shown if two cut it short.
 */
object SnackbarExtensions {

    private const val MAX_LINES = 2

    @JvmStatic
    fun configure(snackbar: Snackbar, multiLine: Boolean) {
        textView(snackbar)?.maxLines = if (multiLine) Int.MAX_VALUE else MAX_LINES
    }

    @JvmStatic
    fun needsUpdate(snackbar: Snackbar): Boolean {
        val text = textView(snackbar) ?: return false
        // False until the text has been laid out, because layout is null before then.
        return text.layout != null && text.layout.lineCount > text.maxLines
    }

    @JvmStatic
    fun update(snackbar: Snackbar) {
        // Call only after needsUpdate returned true, since it reads the layout: for example, four
        // measured lines set maxLines to 4.
        textView(snackbar)?.let { it.maxLines = it.layout.lineCount }
    }

    private fun textView(snackbar: Snackbar): TextView? =
        snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text)
}
