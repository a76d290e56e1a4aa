/*
 * View binding for the video search filters layout. inflate creates the layout and can add it to a
 * parent. bind looks up each of the 23 required child views by id and then passes them, together
 * with the root, to the constructor. The resulting object only holds references, so all null
 * checks happen in bind, which throws a NullPointerException naming the first missing id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;
import com.miririx.consumer.R;
import com.miririx.ui.views.MultiLineRadioGroup;

public final class VideoSearchFiltersBinding {

    /**
     * This is the inflated layout's root itself, cast to LinearLayout in bind; getRoot returns it.
     */
    public final LinearLayout rootView;

    public final AppCompatAutoCompleteTextView actvContributor;

    public final Button btnApply;

    public final Button btnClear;

    public final LinearLayout contentView;

    public final LinearLayout contributorFilterContainer;

    /**
     * errorView and loadingView are typed as plain View, so any view class under those ids
     * satisfies bind.
     */
    public final View errorView;

    public final ImageButton ibClose;

    public final ImageView ivClearContributor;

    public final FrameLayout llBottomButtons;

    public final View loadingView;

    public final MultiLineRadioGroup mlrgFps;

    public final MultiLineRadioGroup mlrgPeople;

    public final MultiLineRadioGroup mlrgResolution;

    public final MultiLineRadioGroup mlrgSortBy;

    public final MultiLineRadioGroup mlrgUsage;

    public final NestedScrollView nsvContent;

    public final RangeSlider rsDuration;

    public final RecyclerView rvContributor;

    public final Spinner spCategory;

    public final TextInputLayout tilContributor;

    public final TextView tvDurationMax;

    public final TextView tvDurationMin;

    public final TextView tvSelectedContributor;

    /**
     * Stores each argument as given, with no checks. bind is the only caller shown, and it
     * guarantees that every reference is non-null.
     */
    public VideoSearchFiltersBinding(LinearLayout rootView,
            AppCompatAutoCompleteTextView actvContributor, Button btnApply,
            Button btnClear, LinearLayout contentView,
            LinearLayout contributorFilterContainer, View errorView,
            ImageButton ibClose, ImageView ivClearContributor,
            FrameLayout llBottomButtons, View loadingView,
            MultiLineRadioGroup mlrgFps, MultiLineRadioGroup mlrgPeople,
            MultiLineRadioGroup mlrgResolution, MultiLineRadioGroup mlrgSortBy,
            MultiLineRadioGroup mlrgUsage, NestedScrollView nsvContent,
            RangeSlider rsDuration, RecyclerView rvContributor,
            Spinner spCategory, TextInputLayout tilContributor,
            TextView tvDurationMax, TextView tvDurationMin,
            TextView tvSelectedContributor) {
        this.rootView = rootView;
        this.actvContributor = actvContributor;
        this.btnApply = btnApply;
        this.btnClear = btnClear;
        this.contentView = contentView;
        this.contributorFilterContainer = contributorFilterContainer;
        this.errorView = errorView;
        this.ibClose = ibClose;
        this.ivClearContributor = ivClearContributor;
        this.llBottomButtons = llBottomButtons;
        this.loadingView = loadingView;
        this.mlrgFps = mlrgFps;
        this.mlrgPeople = mlrgPeople;
        this.mlrgResolution = mlrgResolution;
        this.mlrgSortBy = mlrgSortBy;
        this.mlrgUsage = mlrgUsage;
        this.nsvContent = nsvContent;
        this.rsDuration = rsDuration;
        this.rvContributor = rvContributor;
        this.spCategory = spCategory;
        this.tilContributor = tilContributor;
        this.tvDurationMax = tvDurationMax;
        this.tvDurationMin = tvDurationMin;
        this.tvSelectedContributor = tvSelectedContributor;
    }

    /**
     * Returns the same LinearLayout that was passed to the constructor, which bind takes from the
     * inflated root.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it directly.
     */
    public static VideoSearchFiltersBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root rather
        // than the parent. Passing parent still lets the root's layout params be generated from
        // it.
        View root = inflater.inflate(R.layout.fragment_video_search_filters, parent, false);
        // The root is then added by hand, so bind receives the layout root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind finds every child again under the root, so inflate and bind share one validation
        // path.
        return bind(root);
    }

    public static VideoSearchFiltersBinding bind(View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed.
        int id;
        // Each lookup sets id first and breaks out of this block on null. The block returns a
        // binding only if all 23 views are found.
        missingId: {
            // Setting id before findViewById is what makes the error name the right view; if the
            // assignment came after the lookup, the previous id would be reported.
            id = R.id.actv_contributor;
            // findViewById searches rootView and its descendants and returns null when no view has
            // this id.
            AppCompatAutoCompleteTextView actvContributor = rootView.findViewById(id);
            if (actvContributor == null) {
                break missingId;
            }

            id = R.id.btn_apply;
            Button btnApply = rootView.findViewById(id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            Button btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.contributor_filter_container;
            LinearLayout contributorFilterContainer = rootView.findViewById(id);
            if (contributorFilterContainer == null) {
                break missingId;
            }

            id = R.id.error_view;
            View errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.ib_close;
            ImageButton ibClose = rootView.findViewById(id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.iv_clear_contributor;
            ImageView ivClearContributor = rootView.findViewById(id);
            if (ivClearContributor == null) {
                break missingId;
            }

            id = R.id.ll_bottom_buttons;
            FrameLayout llBottomButtons = rootView.findViewById(id);
            if (llBottomButtons == null) {
                break missingId;
            }

            id = R.id.loading_view;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // If, for example, mlrg_fps is missing, the block exits here with id equal to
            // R.id.mlrg_fps, and the remaining lookups never run.
            id = R.id.mlrg_fps;
            MultiLineRadioGroup mlrgFps = rootView.findViewById(id);
            if (mlrgFps == null) {
                break missingId;
            }

            id = R.id.mlrg_people;
            MultiLineRadioGroup mlrgPeople = rootView.findViewById(id);
            if (mlrgPeople == null) {
                break missingId;
            }

            id = R.id.mlrg_resolution;
            MultiLineRadioGroup mlrgResolution = rootView.findViewById(id);
            if (mlrgResolution == null) {
                break missingId;
            }

            id = R.id.mlrg_sort_by;
            MultiLineRadioGroup mlrgSortBy = rootView.findViewById(id);
            if (mlrgSortBy == null) {
                break missingId;
            }

            id = R.id.mlrg_usage;
            MultiLineRadioGroup mlrgUsage = rootView.findViewById(id);
            if (mlrgUsage == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView nsvContent = rootView.findViewById(id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.rs_duration;
            RangeSlider rsDuration = rootView.findViewById(id);
            if (rsDuration == null) {
                break missingId;
            }

            id = R.id.rv_contributor;
            RecyclerView rvContributor = rootView.findViewById(id);
            if (rvContributor == null) {
                break missingId;
            }

            id = R.id.sp_category;
            Spinner spCategory = rootView.findViewById(id);
            if (spCategory == null) {
                break missingId;
            }

            id = R.id.til_contributor;
            TextInputLayout tilContributor = rootView.findViewById(id);
            if (tilContributor == null) {
                break missingId;
            }

            id = R.id.tv_duration_max;
            TextView tvDurationMax = rootView.findViewById(id);
            if (tvDurationMax == null) {
                break missingId;
            }

            id = R.id.tv_duration_min;
            TextView tvDurationMin = rootView.findViewById(id);
            if (tvDurationMin == null) {
                break missingId;
            }

            // This is the last lookup. The lookups run in the same order as the constructor
            // parameters, so the first missing view in that order is the one reported.
            id = R.id.tv_selected_contributor;
            TextView tvSelectedContributor = rootView.findViewById(id);
            if (tvSelectedContributor == null) {
                break missingId;
            }

            // rootView is cast here, so a layout whose root is not a LinearLayout fails with
            // ClassCastException even when every child is found.
            return new VideoSearchFiltersBinding((LinearLayout) rootView, actvContributor,
                    btnApply, btnClear, contentView, contributorFilterContainer, errorView, ibClose,
                    ivClearContributor, llBottomButtons, loadingView, mlrgFps, mlrgPeople,
                    mlrgResolution, mlrgSortBy, mlrgUsage, nsvContent, rsDuration, rvContributor,
                    spCategory, tilContributor, tvDurationMax, tvDurationMin, tvSelectedContributor);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:type/entry, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returning null, so callers of bind and
        // inflate never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
