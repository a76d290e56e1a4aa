/*
 * Inflates each radio button from a layout resource, with a TableRow as the parent used for
 * inflation, so the button receives row layout params. When the last inflated button has a
 * positive weight, every row returned by getTableRow gets a weight sum of maxInRow. Buttons can
 * also be looked up by their position in the group.
 */
package com.miririx.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TableRow
import app.core.BaseMultiLineRadioGroup
import com.miririx.ui.R

/**
 * Radio group whose table rows get a weight sum when its radio buttons declare a layout weight.
 */
open class MultiLineRadioGroup : BaseMultiLineRadioGroup {
    internal var radioButtonParent: TableRow? = null
    internal var hasRadioButtonWithWeight = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getRadioButton(): RadioButton? {
        if (radioButtonParent == null) {
            // A single TableRow is created lazily and reused only to supply layout params during
            // inflation; buttons are never attached to it.
            radioButtonParent = TableRow(context)
        }

        val radioButton =
            inflateRadioButton(R.layout.radio_button, radioButtonParent, false) as RadioButton?
        val layoutParams = radioButton?.layoutParams

        // TableRow.LayoutParams extends LinearLayout.LayoutParams, so row params pass this check.
        // The flag is overwritten on each call and reflects the last button inflated.
        if (layoutParams == null || layoutParams is LinearLayout.LayoutParams) {
            val linearLayoutParams = radioButton?.layoutParams as LinearLayout.LayoutParams?
            hasRadioButtonWithWeight = (linearLayoutParams?.weight ?: 0f) > 0f
        }

        return radioButton
    }

    override fun getTableRow(): TableRow {
        val row = super.getTableRow()
        if (hasRadioButtonWithWeight) {
            // For example, maxInRow 3 gives a weight sum of 3f, so buttons of weight 1 each take a
            // third of the row.
            val weightSum = maxInRow.toFloat()
            row.setWeightSum(weightSum)
        }

        return row!!
    }

    /**
     * A linear scan that compares with equals and returns -1 when the button is not in the group.
     */
    open fun indexOfRadioButton(radioButton: RadioButton): Int {
        for (i in 0 until radioButtonCount) {
            if (getRadioButtonAt(i) == radioButton) {
                return i
            }
        }
        return -1
    }

    open fun inflateRadioButton(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(resource, root, attachToRoot)
    }

    companion object
}
