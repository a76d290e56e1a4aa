/*
 * Gives a RecyclerView item click handling through one ItemClickSupport per view, stored in and
 * found again through a view tag. Each instance builds a GestureListener, an ItemTouchHandler
 * bound to the same RecyclerView, that forwards item clicks to the settable listener field with a
 * click sound. Long clicks are never consumed. Call addTo once per RecyclerView, then set the
 * listener.
 */
package app.core;

import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.recyclerview.R;

public class ItemClickSupport {

    public static final String TAG = "st3";

    public final RecyclerView recyclerView;
    public final GestureListener touchListener;

    /**
     * The handler is always created, but it is registered through l only when addListener is true;
     * otherwise the caller must hook up getTouchListener itself.
     */
    public ItemClickSupport(RecyclerView recyclerView, boolean addListener) {
        this.recyclerView = recyclerView;
        this.touchListener = new GestureListener(recyclerView);
        if (addListener) {
            this.recyclerView.l(this.touchListener);
        }
    }

    /**
     * A second call on the same view logs an error and returns the stored instance, ignoring the
     * new addListener value.
     */
    public static ItemClickSupport addTo(RecyclerView view, boolean addListener) {
        ItemClickSupport support = get(view);
        if (support == null) {
            support = new ItemClickSupport(view, addListener);
            view.setTag(R.id.shutterstock_recyclerview_item_click_support, support);
            return support;
        }

        Log.e(TAG, "addTo called on RecyclerView that is already configured for click support!");
        return support;
    }

    /**
     * Returns null both for a null view and for a view that addTo has not configured.
     */
    public static ItemClickSupport get(RecyclerView view) {
        if (view == null) {
            return null;
        }
        return (ItemClickSupport) view.getTag(R.id.shutterstock_recyclerview_item_click_support);
    }

    public ItemTouchHandler getTouchListener() {
        return touchListener;
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This only marks the RecyclerView long-clickable if it is not already.
     */
    public void enableLongClick(OnItemLongClickListener listener) {
        if (!recyclerView.isLongClickable()) {
            recyclerView.setLongClickable(true);
        }
    }
    public class GestureListener extends ItemTouchHandler {


        public GestureListener(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // Stores the flag in the field inherited from ItemTouchHandler instead of passing the
            // request further.
            this.disallowIntercept = disallowIntercept;
        }

        @Override
        public boolean performItemClick(RecyclerView parent, View clickedView, int position, long id) {
            // The click counts as handled only when a listener is set; the sound plays before the
            // callback runs.
            if (listener != null) {
                clickedView.playSoundEffect(SoundEffectConstants.CLICK);
                listener.onItemClick(parent, clickedView, position, id);
                return true;
            }
            return false;
        }

        @Override
        public boolean performItemLongClick(RecyclerView recyclerView, View view, int position, long id) {
            // Always returns false, so long clicks are never reported as consumed.
            return false;
        }
    }





}
