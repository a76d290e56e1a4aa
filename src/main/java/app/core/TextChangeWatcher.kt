/*
 * Subclass it, override afterTextChanged alone for example, and pass it to an EditText's
 * addTextChangedListener; the callbacks left alone stay empty.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing by default, so a subclass overrides only what it needs.
 */
open class TextChangeWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
