/*
 * Binds the view_recent_media_items layout: a ConstraintLayout root with a retry button, empty and
 * error layouts, a loading view, a media list, a section header and title views. inflate builds
 * the view tree and bind looks up every child by id. bind either returns a fully filled binding or
 * throws with the resource name of the first id it could not find.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miririx.consumer.R;
import com.miririx.ui.views.SectionHeaderView;

public final class RecentMediaItemsBinding {
    public final Button retryButton;
    public final LinearLayout emptyLayout;
    public final LinearLayout errorLayout;
    public final View loadingView;
    public final RecyclerView mediaList;
    public final SectionHeaderView header;
    public final TextView titleView;
    public final TextView titleAltView;
    public final ConstraintLayout rootView;

    /**
     * Stores the given views without checking them; bind is the path that guarantees they are
     * non-null.
     */
    public RecentMediaItemsBinding(ConstraintLayout rootView,
                                   Button retryButton,
                                   LinearLayout emptyLayout,
                                   LinearLayout errorLayout,
                                   View loadingView,
                                   RecyclerView mediaList,
                                   SectionHeaderView header,
                                   TextView titleView,
                                   TextView titleAltView){
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.loadingView = loadingView;
        this.mediaList = mediaList;
        this.header = header;
        this.titleView = titleView;
        this.titleAltView = titleAltView;
    }

    /**
     * The layout is inflated unattached and added to parent afterwards, so the root is always the
     * inflated view. parent must be non-null when attachToParent is true, or addView throws.
     */
    public static RecentMediaItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.view_recent_media_items, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static RecentMediaItemsBinding bind(View rootView) {
        // Lookups run in a fixed order and stop at the first null. id always holds the id
        // currently being looked up, so the exception below names the missing view.
        int id;

        id = R.id.btn_retry;
        Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (retryButton != null) {
            id = R.id.ll_empty;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout != null) {
                id = R.id.ll_error;
                LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (errorLayout != null) {
                    id = R.id.loading_view;
                    View loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = R.id.rv_media_items;
                        RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (mediaList != null) {
                            id = R.id.shv_header;
                            SectionHeaderView header = (SectionHeaderView) ViewBindings.findChildViewById(rootView, id);
                            if (header != null) {
                                id = R.id.tv_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleView != null) {
                                    // Looks up R.id.tv_title again, the same id used for
                                    // titleView.
                                    id = R.id.tv_title;
                                    TextView titleAltView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleAltView != null) {
                                        // rootView is cast to ConstraintLayout, so a root of any
                                        // other type raises ClassCastException.
                                        return new RecentMediaItemsBinding((ConstraintLayout) rootView, retryButton, emptyLayout, errorLayout, loadingView, mediaList, header, titleView, titleAltView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
