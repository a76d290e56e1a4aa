/*
 * Makes each tab's label use one text style while it is selected and another while it is not, and
 * keeps that style when the label's text changes. The two styles come from XML attributes, and
 * init builds one TypefaceTextWatcher for each style. init also adds a selection listener. On
 * every selection change, that listener detaches the other state's watcher, then sets the typeface
 * and a whole-text StyleSpan, and then attaches the watcher for the new state. addTab does the
 * same for tabs that are added unselected. It also installs a touch listener that swallows touches
 * while the layout is disabled.
 */
package com.miririx.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.CrashLogging
import app.core.TextChangeWatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miririx.ui.R

open class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    com.google.android.material.tabs.TabLayout(context, attrs) {

    /**
     * Each of these watchers is one instance shared by the text views of all tabs. Removal matches
     * the listener given, so these references must keep pointing to the same objects.
     */
    internal var tabSelectedTextWatcher: TextWatcher
    internal var tabUnselectedTextWatcher: TextWatcher

    /**
     * Typeface style values such as Typeface.BOLD (1) go to both Typeface.create and StyleSpan.
     * The value stays 0 (normal) when attrs is null or the attribute is unset.
     */
    internal var tabSelectedTextStyle: Int = 0
    internal var tabUnselectedTextStyle: Int = 0

    init {
        attrs?.let {
            val a =
                context.obtainStyledAttributes(
                    it,
                    R.styleable.TabLayout,
                    defStyle,
                    com.google.android.material.R.style.Widget_MaterialComponents_TabLayout
                )
            tabSelectedTextStyle = a.getInt(R.styleable.TabLayout_tabSelectedTextStyle, 0)
            tabUnselectedTextStyle = a.getInt(R.styleable.TabLayout_tabUnselectedTextStyle, 0);
            a.recycle()
        }

        tabSelectedTextWatcher = createTypefaceWatcher(tabSelectedTextStyle)
        tabUnselectedTextWatcher = createTypefaceWatcher(tabUnselectedTextStyle)
        addOnTabSelectedListener(createTabSelectionListener())
    }

    fun createTabSelectionListener(): OnTabSelectedListener {
        return object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {}

            override fun onTabSelected(tab: Tab) {
                // The old watcher is detached before the text is restyled, and the new one is
                // attached afterwards, so the setText inside applyTypeface reaches neither
                // watcher.
                removeTextWatcher(tab, tabUnselectedTextWatcher)
                applyTypeface(tab, tabSelectedTextStyle)
                addTextWatcher(tab, tabSelectedTextWatcher)
            }

            override fun onTabUnselected(tab: Tab) {
                removeTextWatcher(tab, tabSelectedTextWatcher)
                applyTypeface(tab, tabUnselectedTextStyle)
                addTextWatcher(tab, tabUnselectedTextWatcher)
            }

        }
    }
    fun createTouchListener(): View.OnTouchListener {
      return View.OnTouchListener { view, event ->
          blockTouch(this, view, event)
      }  
    }

    // Consumes touches on the tab while the layout is disabled
    private fun blockTouch(layout: TabLayout, view: View, motionEvent: MotionEvent): Boolean {
        // Returning true consumes the event, so a disabled layout's tab ignores it. When the
        // layout is enabled, false lets the tab view handle the event as usual.
        return !layout.isEnabled
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // An added tab that is not selected starts with the unselected style and watcher. A tab
        // selected on adding already got its style from the selection listener, which swaps them
        // as its state changes.
        if (!tab.isSelected) {
            applyTypeface(tab, tabUnselectedTextStyle)
            addTextWatcher(tab, tabUnselectedTextWatcher)
        }
        tab.view.setOnTouchListener(createTouchListener())
    }

    open fun findTabTextView(tab: Tab): TextView? {
        // The first child is taken as the strip of tab views, indexed by tab.position. The first
        // TextView child is returned, or null if there is none.
        val tabLayout = getChildAt(0) as ViewGroup
        val tabView = tabLayout.getChildAt(tab.position) as ViewGroup
        for (i in 0 until tabView.childCount) {
            val tabChild = tabView.getChildAt(i)
            if (tabChild is TextView) {
                return tabChild;
            }
        }
        return null
    }

    fun applyTypeface(tab: Tab, typefaceType: Int) {
        // Apply text style change
        val view = findTabTextView(tab)
        view?.let {
            // Keeps the current font family and changes only the style. For example, style 1 on a
            // regular face gives its bold variant.
            it.typeface = Typeface.create(it.typeface, typefaceType)
        }

        // Apply the style span to the current text
        val text = SpannableString(view?.text?.toString() ?: "")
        text.setSpan(
            StyleSpan(typefaceType),
            0,
            text.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        view?.setText(text, TextView.BufferType.SPANNABLE)

    }

    fun removeTextWatcher(tab: Tab, watcher: TextWatcher) {
        val view = findTabTextView(tab)
        if (view != null) {
            view.removeTextChangedListener(watcher)
        }
    }

    fun addTextWatcher(tab: Tab, watcher: TextWatcher) {
        val view = findTabTextView(tab)
        // The breadcrumb is logged on every call, even when no text view is found.
        if (CrashLogging.isEnabled()) {
            FirebaseCrashlytics.getInstance().log("TabLayout register TextChanged")
        }
        if (view != null) {
            view.addTextChangedListener(watcher)
        }
    }

    fun createTypefaceWatcher(typefaceType: Int): TextWatcher {
        return TypefaceTextWatcher(typefaceType)
    }

    // Keeps the style span on the text after every change
    class TypefaceTextWatcher(private val typefaceType: Int) : TextChangeWatcher() {
        override fun afterTextChanged(fullText: Editable?) {
            super.afterTextChanged(fullText)
            // Reapplies the span over the full length after each edit, spanning 0 to 0 when the
            // text is empty. A null Editable is skipped.
            fullText?.setSpan(
                StyleSpan(typefaceType),
                0,
                fullText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
}
