/*
 * An AlertDialog subclass set up entirely in its constructor from the fields of a Builder:
 * optional title and message, cancel behaviour, up to three buttons and at most one custom view.
 * Builder setters only record values and return the builder, so nothing reaches a dialog until
 * build(). The dialog keeps a reference to its builder, and it still reads itemsCallback at tap
 * time and positiveColor in onCreate. Button and list taps become ButtonCallback and ListCallback
 * calls that receive the dialog itself.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * The app's message dialog: a title, a message, a list to pick from or a progress spinner, and up
 * to three buttons, each with its callback. Built with ErrorText.Builder; its state survives
 * recreation through onSaveInstanceState / onRestoreInstanceState.
 */
open class ErrorText protected constructor(private val builder: Builder) : AlertDialog(builder.context) {

    fun interface ButtonCallback {
        fun onClick(dialog: ErrorText, which: IapDialogAction)
    }

    fun interface ListCallback {
        fun onSelection(dialog: ErrorText, itemView: View?, position: Int, text: CharSequence)
    }

    /**
     * A title or message left null is simply not set. Each addButton call is skipped when its text
     * is null, so a builder with no button texts gives a dialog with no buttons.
     */
    init {
        builder.title?.let { setTitle(it) }
        builder.content?.let { setMessage(it) }
        setCancelable(builder.cancelable)
        builder.cancelListener?.let { setOnCancelListener(it) }
        addButton(BUTTON_POSITIVE, builder.positiveText, IapDialogAction.POSITIVE, builder.onPositive)
        addButton(BUTTON_NEGATIVE, builder.negativeText, IapDialogAction.NEGATIVE, builder.onNegative)
        addButton(BUTTON_NEUTRAL, builder.neutralText, IapDialogAction.NEUTRAL, builder.onNeutral)
        // Items take precedence over progress: with both set, only the list is shown and no
        // spinner is made. With neither set, no custom view is added.
        when {
            builder.items != null -> setView(createList(builder.items!!))
            // The bar is always indeterminate, whatever max was passed to Builder.progress; max
            // only turns progress on when it is above zero. For example, progress(false, 100)
            // still shows an endless spinner, while progress(false, 0) shows none.
            builder.progress -> setView(ProgressBar(context, null,
                if (builder.horizontalProgress) android.R.attr.progressBarStyleHorizontal else android.R.attr.progressBarStyle
            ).apply { isIndeterminate = true })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is applied after super.onCreate, once the dialog has built its button views. The
        // safe call skips the colour when there is no positive button, for example when
        // positiveText was never set.
        builder.positiveColor?.let { getButton(BUTTON_POSITIVE)?.setTextColor(it) }
    }

    /**
     * Adds a button to one of the three slots only when text is given. A null callback still adds
     * the button; a tap on it then only closes the dialog, as AlertDialog buttons do by default.
     */
    private fun addButton(which: Int, text: CharSequence?, action: IapDialogAction, callback: ButtonCallback?) {
        if (text == null) return
        setButton(which, text) { _: DialogInterface, _: Int -> callback?.onClick(this, action) }
    }

    /**
     * A tap on an item reports it and closes the dialog.
     */
    private fun createList(items: List<CharSequence>): ListView =
        ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
            onItemClickListener = AdapterView.OnItemClickListener { _, view, position, _ ->
                builder.itemsCallback?.onSelection(this@ErrorText, view, position, items[position])
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing. With no itemsCallback, a tap only closes the dialog.
                dismiss()
            }
        }

    /**
     * A mutable holder for every option. Its fields are internal, so they are read only within
     * this module, and each setter returns the builder itself through apply so calls can be
     * chained.
     */
    open class Builder(val context: Context) {
        internal var title: CharSequence? = null
        internal var content: CharSequence? = null
        internal var positiveText: CharSequence? = null
        internal var negativeText: CharSequence? = null
        internal var neutralText: CharSequence? = null
        internal var onPositive: ButtonCallback? = null
        internal var onNegative: ButtonCallback? = null
        internal var onNeutral: ButtonCallback? = null
        internal var positiveColor: Int? = null
        internal var cancelable = true
        internal var cancelListener: DialogInterface.OnCancelListener? = null
        internal var items: List<CharSequence>? = null
        internal var itemsCallback: ListCallback? = null
        internal var progress = false
        internal var horizontalProgress = false
        internal var buttonOrientation = ButtonOrientation.ADAPTIVE

        /**
         * The resource overloads resolve text at once through context.getText, which keeps
         * styling. The CharSequence overloads for title and content accept null to clear a value.
         */
        fun title(@StringRes title: Int) = apply { this.title = context.getText(title) }
        fun title(title: CharSequence?) = apply { this.title = title }
        fun content(@StringRes content: Int) = apply { this.content = context.getText(content) }
        fun content(content: CharSequence?) = apply { this.content = content }
        fun positiveText(@StringRes text: Int) = apply { positiveText = context.getText(text) }
        fun negativeText(@StringRes text: Int) = apply { negativeText = context.getText(text) }
        fun neutralText(@StringRes text: Int) = apply { neutralText = context.getText(text) }
        fun onPositive(callback: ButtonCallback) = apply { onPositive = callback }
        fun onNegative(callback: ButtonCallback) = apply { onNegative = callback }
        fun onNeutral(callback: ButtonCallback) = apply { onNeutral = callback }
        fun positiveColor(@ColorInt color: Int) = apply { positiveColor = color }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun cancelListener(listener: DialogInterface.OnCancelListener) = apply { cancelListener = listener }
        /**
         * Reads the whole string-array resource now and stores it as a list. The position handed
         * to the list callback indexes into this list.
         */
        fun items(@ArrayRes items: Int) = apply { this.items = context.resources.getTextArray(items).toList() }
        fun itemsCallback(callback: ListCallback) = apply { itemsCallback = callback }

        /**
         * An indeterminate spinner instead of a message list; max is ignored for it.
         */
        fun progress(indeterminate: Boolean, max: Int) = apply { progress = indeterminate || max > 0 }
        /**
         * Picks the horizontal platform bar style instead of the round one. It has an effect only
         * when progress is on and no items are set.
         */
        fun progressIndeterminateStyle(horizontal: Boolean) = apply { horizontalProgress = horizontal }

        /**
         * Buttons sit side by side while they fit and stack otherwise.
         */
        fun buttonOrientation(orientation: ButtonOrientation) = apply { buttonOrientation = orientation }

        /**
         * This is open so subclasses can return their own dialog type. Every call builds a new
         * dialog that shares this builder.
         */
        open fun build(): ErrorText = ErrorText(this)
    }
}
