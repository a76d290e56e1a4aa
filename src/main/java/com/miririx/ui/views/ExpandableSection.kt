/*
 * Vertical layout with a clickable action label above an expandable container; clicking the label
 * toggles the container, and the label shows the close text while expanded and the open text while
 * collapsed. initialize inflates the section, then takes the margin, the texts and the starting
 * state either from XML attributes or from shared show/hide strings. onFinishInflate then moves
 * children declared in XML into the inner container. The expanded flag survives recreation through
 * SavedState.
 */
package com.miririx.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.miririx.ui.R
import com.miririx.ui.expandablelayout.ExpandableLayout
import com.miririx.common.R as CommonR

@Suppress("unused")
open class ExpandableSection(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    internal lateinit var tvAction: TextView
    internal lateinit var elContent: ExpandableLayout
    internal lateinit var llContent: LinearLayout

    internal var actionMargin: Int = 0
    internal var openAction: String? = null
    internal var closeAction: String? = null
    /**
     * Holds the state that updateContent last applied; initialize, setExpanded and state restore
     * set it.
     */
    internal var expanded: Boolean = false

    init {
        initialize(attrs)
    }

    /**
     * Each call returns a new listener that flips expanded through setExpanded, whose default
     * makes the toggle animated.
     */
    fun createActionClickListener(): OnClickListener {
        return OnClickListener {
            setExpanded(!expanded)
        }
    }

    /**
     * Runs from init, so an override executes before the subclass's own property initializers have
     * run.
     */
    open fun initialize(attributeSet: AttributeSet?) {
        // With attachToRoot true, inflate returns this view, so the findViewById calls below
        // search the freshly inflated children.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.expandable_section, this, true)
        orientation = VERTICAL

        tvAction = layout.findViewById(R.id.tv_action)
        elContent = layout.findViewById(R.id.el_content)
        llContent = layout.findViewById(R.id.ll_content)

        elContent.setInterpolator(AccelerateDecelerateInterpolator())

        tvAction.setOnClickListener(createActionClickListener())

        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandableSection)
            try {
                actionMargin =
                    array.getDimensionPixelSize(R.styleable.ExpandableSection_action_margin, 0)
                openAction = array.getString(R.styleable.ExpandableSection_open_action)
                closeAction = array.getString(R.styleable.ExpandableSection_close_action)
                expanded = array.getBoolean(R.styleable.ExpandableSection_expanded, false)
            } finally {
                array.recycle()
            }
        } else {
            // With no attributes, as when built from code, the labels come from common strings and
            // the starting state is read from the expandable layout itself.
            actionMargin = 0
            openAction = context.getString(CommonR.string.common_show)
            closeAction = context.getString(CommonR.string.common_hide)
            expanded = elContent.isExpanded()
        }

        (tvAction.layoutParams as MarginLayoutParams?)?.leftMargin = actionMargin
        // Applied without animation, so the starting state shows at once.
        updateContent(expanded, false)
    }

    fun setExpanded(active: Boolean, animated: Boolean = true) {
        expanded = active
        updateContent(expanded, animated)
    }

    open fun updateContent(active: Boolean, animated: Boolean) {
        if (active) {
            tvAction.text = closeAction
            elContent.expand(animated)
        } else {
            tvAction.text = openAction
            elContent.collapse(animated)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first two children are skipped as the section's inflated views. The remaining views
        // are collected before any removal, because removing while indexing would shift the
        // positions.
        val views = (2 until childCount).map { getChildAt(it) }
        views.forEach {
            (it.parent as ViewGroup).removeView(it)
            llContent.addView(it)
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        // The cast throws ClassCastException unless the state came from this class's
        // onSaveInstanceState.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        expanded = savedState.expanded
        updateContent(expanded, false)
    }

    public override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.expanded = expanded
        return savedState
    }

    class SavedState: View.BaseSavedState {

        var expanded: Boolean = false

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The flag is stored as an int, 1 for true and 0 for false. The Parcel constructor
            // reads it back after the superclass fields, in the same order.
            out.writeInt(
                when (expanded) {
                    true -> 1
                    false -> 0
                }
            )
        }

        constructor(source: Parcel) : super(source) {
            expanded = source.readInt() == 1
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) =
                    SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
