package app.core

import android.view.View
import android.widget.AdapterView

/**
 * A spinner's selection listener that is told only the position picked.
 */
interface OnItemSelectedListener : AdapterView.OnItemSelectedListener {

    fun onIndexSelected(index: Int)

    /**
     * The parent, the view and the row id are dropped, and only the position is passed on.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onIndexSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // nothing picked: the selection stays as it was
    }
}
