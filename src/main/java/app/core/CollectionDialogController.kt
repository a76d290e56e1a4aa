/*
 * Builds, shows and tears down three Material dialogs, used to create, rename and delete a
 * collection. Confirmed names and the delete choice go to a listener. Each dialog is built from
 * the listener's context on its first show and kept for reuse. If the listener supplies no
 * context, the build returns null and the show call does nothing. A lifecycle observer registered
 * at construction dismisses open dialogs on pause. On destroy it also drops the dialogs and the
 * listener, after which nothing can be built again.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.miririx.consumer.R
import com.miririx.common.R as CommonR
import com.miririx.ui.R as UiR

open class CollectionDialogController(
        lifecycleOwner: LifecycleOwner,
        private var listener: CollectionDialogListener?
) {

    private var createDialog: MaterialDialog? = null
    private var deleteDialog: MaterialDialog? = null
    private var renameDialog: MaterialDialog? = null

    init {
        // lifecycleObserver is a getter with no backing field, so reading it here, before its
        // declaration, is valid.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private val inputCallback: MaterialDialog.InputCallback
        get() = MaterialDialog.InputCallback { dialog, input ->
            val inputText = input.toString().trim()

            // Disable submit button if no text is entered
            val isStillValid = !TextUtils.isEmpty(inputText)
            // The dialogs use alwaysCallInputCallback, so this runs on every edit. This callback
            // contains no branch that enables the button.
            if (!isStillValid) {
                dialog.getActionButton(DialogAction.POSITIVE).isEnabled = false
            }
        }

    private val createConfirmCallback: MaterialDialog.SingleButtonCallback
        get() = MaterialDialog.SingleButtonCallback { dialog, _ ->
            getInputText(dialog)?.let {
                listener?.onCreate(it)
            }
        }
    private val renameConfirmCallback: MaterialDialog.SingleButtonCallback
        get() = MaterialDialog.SingleButtonCallback { dialog, _ ->
            getInputText(dialog)?.let {
                listener?.onRename(it)
            }
        }
    private val deleteConfirmCallback: MaterialDialog.SingleButtonCallback
        get() = MaterialDialog.SingleButtonCallback { _, _ ->
            listener?.onDelete()
        }
    private val showListener: DialogInterface.OnShowListener
        get() = DialogInterface.OnShowListener { dialog ->
            val window = (dialog as MaterialDialog).window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE) ?: Unit
        }

    /**
     * On pause the dialogs are only dismissed and stay cached for the next show. On destroy they
     * are nulled along with the listener, so getContext then returns null.
     */
    private val lifecycleObserver: LifecycleEventObserver
        get() = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                createDialog?.dismiss()
                renameDialog?.dismiss()
                deleteDialog?.dismiss()
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                createDialog?.dismiss()
                createDialog = null

                deleteDialog?.dismiss()
                deleteDialog = null

                renameDialog?.dismiss()
                renameDialog = null

                listener = null
            }
        }

    fun showCreateDialog() {
        // The dialog is cached before it is shown, and the input is cleared on every show, so a
        // reused dialog starts empty.
        val dialog = (createDialog ?: buildCreateDialog())?.also { createDialog = it } ?: return

        dialog.inputEditText?.setText("")
        dialog.show()
    }

    fun showRenameDialog(collectionName: String) {
        // Unlike create, the dialog is cached only after show, and its input is refilled with the
        // current name each time.
        val dialog = renameDialog ?: buildRenameDialog() ?: return

        dialog.inputEditText?.setText(collectionName)
        dialog.show()
        renameDialog = dialog
    }

    /**
     * Returns null if the rename dialog was never built or its text is blank.
     */
    fun getRenameText(): String? {
        return renameDialog?.let { getInputText(it) }
    }

    open fun showDeleteDialog() {
        (deleteDialog ?: buildDeleteDialog())?.also { deleteDialog = it }?.show()
    }

    /**
     * Returns null when there is no context. The input range makes the name length run from 1 to
     * the configured maximum.
     */
    fun buildCreateDialog() = getContext()?.let {
        MaterialDialog.Builder(it)
                .title(R.string.collections_create_collection_title)
                .content(R.string.collections_create_collection_message)
                .positiveText(CommonR.string.common_create)
                .negativeText(CommonR.string.common_cancel)
                .input(R.string.collections_create_collection_hint, 0, inputCallback)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(
                        1,
                        getNameMaxLength()
                )
                .onPositive(createConfirmCallback)
                .showListener(showListener)
                .alwaysCallInputCallback()
                .cancelable(false)
                .build()
    }

    open fun buildRenameDialog() = getContext()?.let {
        MaterialDialog.Builder(it)
                .title(R.string.collections_rename_collection_title)
                .content(R.string.collections_rename_collection_message)
                .positiveText(CommonR.string.common_rename)
                .negativeText(CommonR.string.common_cancel)
                .input(0, 0, inputCallback)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(
                        1,
                        getNameMaxLength()
                )
                .onPositive(renameConfirmCallback)
                .showListener(showListener)
                .alwaysCallInputCallback()
                .cancelable(false)
                .build()
    }

    open fun buildDeleteDialog() = getContext()?.let {
        MaterialDialog.Builder(it)
                .title(R.string.collections_delete_collections_title)
                .content(R.string.collections_delete_collections_message)
                .positiveText(CommonR.string.common_delete)
                .positiveColorRes(UiR.color.global_red)
                .negativeText(CommonR.string.common_cancel)
                .onPositive(deleteConfirmCallback)
                .cancelable(false)
                .build()
    }

    /**
     * The trimmed name typed in, or null when it is empty.
     */
    private fun getInputText(dialog: MaterialDialog): String? =
        dialog.inputEditText?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    private fun getContext() = listener?.getContext()
    /**
     * Inside the builders a context exists, so the resource value is used. The fallback of 1
     * applies only without a context.
     */
    private fun getNameMaxLength() = getContext()?.resources?.getInteger(R.integer.collections_collection_name_max_length) ?: 1

    /**
     * Only getContext must be implemented; the three actions default to doing nothing.
     */
    interface CollectionDialogListener {
        fun getContext(): Context?
        fun onCreate(collectionName: String) = Unit
        fun onRename(collectionName: String) = Unit
        fun onDelete() = Unit
    }
}
