/*
 * Drives a contextual action mode for multi-selection with a delete action. The selection source
 * is held through a soft reference and read only for its count. onSelectionChanged starts the mode
 * on the first selection, retitles it and toggles the delete item as the count changes, and ends
 * it when the count reaches zero. Picking delete opens a confirmation dialog whose positive button
 * calls onDeleteCompleted on the host listener and then dismisses. The host listener starts the
 * mode, supplies the activity for resources, and may handle the other menu items.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.miririx.common.R;
import com.miririx.ui.views.CheckableRelativeLayout;

import java.lang.ref.SoftReference;

public class DeleteActionModeCallback implements ActionMode.Callback {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Menu resource inflated into the mode in onCreateActionMode.
     */
    public final int menuRes;
    /**
     * Resource ids for the delete item and the dialog texts, plus whether those texts are plurals.
     */
    public final DeleteActionModeCallback.DeleteActionConfig deleteActionConfig;
    /**
     * When true, onCreateActionMode styles the mode through ActionModeStyler; onDestroyActionMode
     * resets the styling either way.
     */
    public final boolean styleActionMode;
    public final OnSelectHelperListener onSelectHelperListener;
    /**
     * Source of the selection. It starts empty, and every read treats a cleared or empty reference
     * as zero selected items and skips any clearing.
     */
    public SoftReference multiselectableRef;
    /**
     * Reused by showDeleteDialog when set; while it is null, that method builds a new dialog on
     * each call.
     */
    public MaterialDialog deleteDialog;
    /**
     * Non-null only while a started mode is held. dismiss and onDestroyActionMode clear it, and
     * onSelectionChanged tests it to choose between starting and updating.
     */
    public ActionMode actionMode;

    /**
     * Positive-button handler of the delete dialog, which passes the confirmation to the enclosing
     * instance.
     */
    public final class DeleteDialogCallback implements MaterialDialog.SingleButtonCallback {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(which, "which");
            DeleteActionModeCallback.this.onDeleteConfirmed();
        }
    }

    /**
     * Host contract. By default other menu items go unhandled (false) and refreshSelection does
     * nothing.
     */
    public interface OnSelectHelperListener {
        ActionMode startSupportActionMode(ActionMode.Callback callback);

        Activity getHostActivity();

        void onDeleteCompleted();

        default boolean onMenuItemSelected(MenuItem item) {
            return DefaultImpls.onMenuItemSelected(this, item);
        }

        default void refreshSelection() {
            DefaultImpls.refreshSelection(this);
        }

        abstract class DefaultImpls {
            public static boolean onMenuItemSelected(OnSelectHelperListener listener, MenuItem item) {
                Intrinsics.checkNotNullParameter(item, "item");
                return false;
            }

            public static void refreshSelection(OnSelectHelperListener listener) {
            }
        }
    }

    public interface Multiselectable {
        void clearSelection();

        int getSelectedCount();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setChecked(CheckableRelativeLayout checkableRelativeLayout, boolean checked) {
            Intrinsics.checkNotNullParameter(checkableRelativeLayout, "view");
            checkableRelativeLayout.setChecked(checked);
        }

        public Companion() {
        }
    }

    /**
     * Holds resource ids for the delete menu item and the dialog title and message, plus whether
     * the dialog texts are plurals resources. Value equality covers all four fields.
     */
    public static final class DeleteActionConfig {
        public final int actionDelete;
        public final int mediaDeletionTitle;
        public final int mediaDeletionMessage;
        public final boolean isPluralDialogString;

        public DeleteActionConfig(int actionDelete, int mediaDeletionTitle, int mediaDeletionMessage, boolean isPluralDialogString) {
            this.actionDelete = actionDelete;
            this.mediaDeletionTitle = mediaDeletionTitle;
            this.mediaDeletionMessage = mediaDeletionMessage;
            this.isPluralDialogString = isPluralDialogString;
        }

        public final int getActionDelete() {
            return this.actionDelete;
        }

        public final boolean isPluralDialogString() {
            return this.isPluralDialogString;
        }

        public final int getMediaDeletionTitle() {
            return this.mediaDeletionTitle;
        }

        public final int getMediaDeletionMessage() {
            return this.mediaDeletionMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeleteActionConfig)) {
                return false;
            }
            DeleteActionConfig config = (DeleteActionConfig) other;
            if (this.actionDelete != config.actionDelete) {
                return false;
            }
            if (this.mediaDeletionTitle != config.mediaDeletionTitle) {
                return false;
            }
            if (this.mediaDeletionMessage != config.mediaDeletionMessage) {
                return false;
            }
            return this.isPluralDialogString == config.isPluralDialogString;
        }

        @Override
        public int hashCode() {
            // Folds the four fields with multiplier 31, consistent with equals.
            return ((Integer.hashCode(this.actionDelete) * 31 + Integer.hashCode(this.mediaDeletionTitle)) * 31 + Integer.hashCode(this.mediaDeletionMessage)) * 31
                    + Boolean.hashCode(this.isPluralDialogString);
        }

        @Override
        public String toString() {
            return "DeleteActionConfig(action_delete=" + this.actionDelete + ", media_deletion_title=" + this.mediaDeletionTitle + ", media_deletion_message="
                    + this.mediaDeletionMessage + ", isPluralDialogString=" + this.isPluralDialogString + ")";
        }
    }

    public DeleteActionModeCallback(int menuRes, DeleteActionModeCallback.DeleteActionConfig deleteActionConfig, boolean styleActionMode, OnSelectHelperListener onSelectHelperListener) {
        Intrinsics.checkNotNullParameter(deleteActionConfig, "deleteActionConfig");
        Intrinsics.checkNotNullParameter(onSelectHelperListener, "onSelectHelperListener");
        this.menuRes = menuRes;
        this.deleteActionConfig = deleteActionConfig;
        this.styleActionMode = styleActionMode;
        this.onSelectHelperListener = onSelectHelperListener;
        this.multiselectableRef = new SoftReference<>(null);
    }

    public static final void setChecked(CheckableRelativeLayout layout, boolean checked) {
        Companion.setChecked(layout, checked);
    }

    /**
     * If the listener returns null, no mode is recorded, and the next onSelectionChanged with
     * items selected tries again.
     */
    public final void startActionMode() {
        this.actionMode = this.onSelectHelperListener.startSupportActionMode(this);
    }

    public final void updateActionMode() {
        // Retitles the running mode with the plural count and shows the delete item only when
        // something is selected. For example, 3 selected gives the plural string for 3 and a
        // visible delete item, while 0 hides it. Without an active mode nothing changes.
        int selectedCount = getSelectedCount();
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.setTitle(this.onSelectHelperListener.getHostActivity().getResources().getQuantityString(R.plurals.common_num_selected, selectedCount, Integer.valueOf(selectedCount)));
        }
        ActionMode currentMode = this.actionMode;
        if (currentMode != null) {
            Menu menu = currentMode.getMenu();
            if (menu != null) {
                MenuItem findItem = menu.findItem(this.deleteActionConfig.getActionDelete());
                if (findItem != null) {
                    findItem.setVisible(selectedCount > 0);
                }
            }
        }
    }

    public int getSelectedCount() {
        // A collected or never-set reference yields 0, which hides delete and keeps the dialog
        // from opening.
        Multiselectable reference = (Multiselectable) this.multiselectableRef.get();
        return reference != null ? reference.getSelectedCount() : 0;
    }

    public DeleteDialogCallback createDeleteCallback() {
        return new DeleteDialogCallback();
    }

    public MaterialDialog createDeleteDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Title and content are placeholders that showDeleteDialog replaces with the
        // count-specific strings before each show. autoDismiss closes the dialog after a button
        // press.
        MaterialDialog dialog = new MaterialDialog.Builder(context).title("placeholder").content("placeholder").positiveText(R.string.common_delete).positiveColorRes(com.miririx.ui.R.color.global_red)
                .onPositive(createDeleteCallback()).negativeText(R.string.common_cancel).autoDismiss(true).build();
        Intrinsics.checkNotNullExpressionValue(dialog, "build(...)");
        DialogHelper.applyStyle(dialog, true);
        return dialog;
    }

    /**
     * resId is a string or plurals resource id. quantity is used only for plural strings, where it
     * picks the quantity form and is not passed as a format argument.
     */
    public final String getDialogString(int resId, int quantity) {
        // The config flag, not the resource itself, decides which lookup is used, so both the
        // title and message ids must match it. For plurals, a quantity of 1 versus 5 selects the
        // matching quantity entry.
        Activity context = this.onSelectHelperListener.getHostActivity();
        if (this.deleteActionConfig.isPluralDialogString()) {
            String quantityString = context.getResources().getQuantityString(resId, quantity);
            Intrinsics.checkNotNull(quantityString);
            return quantityString;
        }
        String string = context.getResources().getString(resId);
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final boolean isActionModeActive() {
        return this.actionMode != null;
    }

    public void dismiss() {
        // With a mode running, the listener only refreshes, and clearing is left to
        // onDestroyActionMode, which finishing the mode triggers. Without a mode, the selection is
        // cleared here directly.
        if (isActionModeActive()) {
            this.onSelectHelperListener.refreshSelection();
        } else {
            Multiselectable multiselectable = (Multiselectable) this.multiselectableRef.get();
            if (multiselectable != null) {
                multiselectable.clearSelection();
            }
        }
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        // Reset here too, so isActionModeActive is false as soon as dismiss returns.
        this.actionMode = null;
    }

    public void onDeleteConfirmed() {
        // The host performs the deletion first, and then the selection and mode are torn down.
        this.onSelectHelperListener.onDeleteCompleted();
        dismiss();
    }

    public void showDeleteDialog() {
        int selectedCount = getSelectedCount();
        Activity activity = this.onSelectHelperListener.getHostActivity();
        MaterialDialog dialog = this.deleteDialog;
        if (dialog == null) {
            dialog = createDeleteDialog(activity);
        }
        // With zero selected nothing is shown, so the dialog is never opened for an empty
        // selection.
        if (selectedCount > 0) {
            String title = getDialogString(this.deleteActionConfig.getMediaDeletionTitle(), selectedCount);
            String message = getDialogString(this.deleteActionConfig.getMediaDeletionMessage(), selectedCount);
            dialog.setTitle(title);
            dialog.setContent(message);
            dialog.show();
        }
    }

    public final void onSelectionChanged() {
        // Cases by mode and count: with no mode, 2 selected starts one; with a mode running, 3
        // selected updates it; 0 selected dismisses, which with no mode just clears an empty
        // selection.
        if (this.actionMode == null && getSelectedCount() != 0) {
            startActionMode();
        } else if (getSelectedCount() > 0) {
            updateActionMode();
        } else {
            dismiss();
        }
    }

    public final void setMultiselectableRef(SoftReference softReference) {
        Intrinsics.checkNotNullParameter(softReference, "<set-?>");
        this.multiselectableRef = softReference;
    }

    @Override
    public boolean onActionItemClicked(ActionMode action, MenuItem menu) {
        Intrinsics.checkNotNullParameter(action, "mode");
        Intrinsics.checkNotNullParameter(menu, "item");
        // The delete item is always consumed here; other ids go to the listener.
        if (menu.getItemId() == this.deleteActionConfig.getActionDelete()) {
            showDeleteDialog();
            return true;
        }
        return this.onSelectHelperListener.onMenuItemSelected(menu);
    }

    @Override
    public boolean onCreateActionMode(ActionMode action, Menu menu) {
        Intrinsics.checkNotNullParameter(action, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        if (this.styleActionMode) {
            ActionModeStyler.apply(action, this.onSelectHelperListener.getHostActivity());
        }
        // Returning true lets the mode start with the inflated menu.
        action.getMenuInflater().inflate(this.menuRes, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode action) {
        Intrinsics.checkNotNullParameter(action, "mode");
        // Ending the mode by any route, including finish from dismiss, clears the selection and
        // undoes the styling.
        Multiselectable reference = (Multiselectable) this.multiselectableRef.get();
        if (reference != null) {
            reference.clearSelection();
        }
        ActionModeStyler.reset(action, this.onSelectHelperListener.getHostActivity());
        this.actionMode = null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode action, Menu menu) {
        Intrinsics.checkNotNullParameter(action, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Runs when the framework prepares the menu. Unlike updateActionMode, it shows the
        // select-items prompt when nothing is selected.
        int selectedCount = getSelectedCount();
        if (selectedCount > 0) {
            action.setTitle(this.onSelectHelperListener.getHostActivity().getResources().getQuantityString(R.plurals.common_num_selected, selectedCount, Integer.valueOf(selectedCount)));
        } else {
            action.setTitle(R.string.common_select_items);
        }
        MenuItem findItem = menu.findItem(this.deleteActionConfig.getActionDelete());
        if (findItem != null) {
            findItem.setVisible(selectedCount > 0);
        }
        return false;
    }
}
