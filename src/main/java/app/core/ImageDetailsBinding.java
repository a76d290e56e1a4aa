/*
 * Binds the image-details layout to typed view references. inflate creates the layout and may
 * attach it. bind then looks up twenty-nine child views in a fixed order and builds an immutable
 * holder with one final field per view. bind succeeds only when every lookup finds a view and the
 * root is itself a ConstraintLayout. Otherwise it throws, and for a missing view the error names
 * the first id it could not find.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;
import com.miririx.ui.views.zoomable_image.ZoomableImageContainer;

public final class ImageDetailsBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final Button btnDownload;

    public final Button btnSameMediaAction;

    public final Button btnSimilarAction;

    /**
     * A ConstraintLayout found by id inside the root, separate from rootView itself.
     */
    public final ConstraintLayout constraintLayout;

    public final FrameLayout containerAvatarImage;

    public final NestedScrollView contentView;

    /**
     * The zoomable image container bound from the cziv_main_image_det id.
     */
    public final ZoomableImageContainer cziv;

    /**
     * Typed as plain View, so any view class under disconnected_view is accepted.
     */
    public final View disconnectedView;

    public final StateMessageView errorView;

    /**
     * Typed LinearLayout; the view under fl_download_container must be one, or the cast in bind
     * throws ClassCastException.
     */
    public final LinearLayout flDownloadContainer;

    public final RoundedImageView ivContributorAvatar;

    /**
     * Typed ConstraintLayout, so the view under ll_contributor_info must be one.
     */
    public final ConstraintLayout llContributorInfo;

    /**
     * Both this and pbContributorAvatar are ProgressBar, so swapping their ids would still bind
     * without any error.
     */
    public final ProgressBar loadingView;

    public final ProgressBar pbContributorAvatar;

    public final FrameLayout previewContainer;

    /**
     * bind only checks that each of the three RecyclerView fields is present and of the right
     * type; no adapter or layout manager is set here.
     */
    public final RecyclerView rvKeywords;

    public final RecyclerView rvSameMediaItems;

    public final RecyclerView rvSimilarMediaItems;

    public final ConstraintLayout sameMediaContainer;

    public final ConstraintLayout similarContainer;

    /**
     * The Guideline is bound like any other view, and a missing one fails bind in the same way.
     */
    public final Guideline topGuideline;

    public final TextView tvArtist;

    public final TextView tvByArtist;

    public final TextView tvContributorAvatar;

    public final TextView tvDescription;

    public final TextView tvKeywords;

    public final TextView tvNotLicensable;

    public final TextView tvSameMediaTitle;

    /**
     * The only text field typed AppCompatTextView; a plain TextView under tv_similar_title would
     * fail the cast.
     */
    public final AppCompatTextView tvSimilarTitle;

    /**
     * Stores each argument as given with no null checks; bind is the path that ensures all thirty
     * are non-null.
     */
    public ImageDetailsBinding(ConstraintLayout rootView, Button btnDownload, Button btnSameMediaAction, Button btnSimilarAction, ConstraintLayout constraintLayout, FrameLayout containerAvatarImage, NestedScrollView contentView, ZoomableImageContainer cziv, View disconnectedView, StateMessageView errorView, LinearLayout flDownloadContainer, RoundedImageView ivContributorAvatar, ConstraintLayout llContributorInfo, ProgressBar loadingView, ProgressBar pbContributorAvatar, FrameLayout previewContainer, RecyclerView rvKeywords, RecyclerView rvSameMediaItems, RecyclerView rvSimilarMediaItems, ConstraintLayout sameMediaContainer, ConstraintLayout similarContainer, Guideline topGuideline, TextView tvArtist, TextView tvByArtist, TextView tvContributorAvatar, TextView tvDescription, TextView tvKeywords, TextView tvNotLicensable, TextView tvSameMediaTitle, AppCompatTextView tvSimilarTitle) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnSameMediaAction = btnSameMediaAction;
        this.btnSimilarAction = btnSimilarAction;
        this.constraintLayout = constraintLayout;
        this.containerAvatarImage = containerAvatarImage;
        this.contentView = contentView;
        this.cziv = cziv;
        this.disconnectedView = disconnectedView;
        this.errorView = errorView;
        this.flDownloadContainer = flDownloadContainer;
        this.ivContributorAvatar = ivContributorAvatar;
        this.llContributorInfo = llContributorInfo;
        this.loadingView = loadingView;
        this.pbContributorAvatar = pbContributorAvatar;
        this.previewContainer = previewContainer;
        this.rvKeywords = rvKeywords;
        this.rvSameMediaItems = rvSameMediaItems;
        this.rvSimilarMediaItems = rvSimilarMediaItems;
        this.sameMediaContainer = sameMediaContainer;
        this.similarContainer = similarContainer;
        this.topGuideline = topGuideline;
        this.tvArtist = tvArtist;
        this.tvByArtist = tvByArtist;
        this.tvContributorAvatar = tvContributorAvatar;
        this.tvDescription = tvDescription;
        this.tvKeywords = tvKeywords;
        this.tvNotLicensable = tvNotLicensable;
        this.tvSameMediaTitle = tvSameMediaTitle;
        this.tvSimilarTitle = tvSimilarTitle;
    }

    /**
     * Returns the root view given to bind, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * parameters. When attachToParent is true, the root is then added with addView, which needs a
     * non-null parent. Either way the result goes through bind, so a layout with a missing view
     * throws after any attach.
     */
    public static ImageDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found child is held in a local whose scope ends with the labeled block, so the
     * constructor call must sit inside it. Reaching the code after the block means some lookup
     * returned null.
     */
    public static ImageDetailsBinding bind(View rootView) {
        // Looks up each child view; the first missing one breaks out with its id.
        int id;
        // id is assigned before each lookup so that, when a break leaves the block, it still holds
        // the id that failed.
        missingId: {
            // btn_download is checked first, so a layout missing it fails before any other lookup
            // runs.
            id = R.id.btn_download;
            // A view of the wrong class under this id throws ClassCastException from the cast, not
            // the missing-view error.
            Button btnDownload = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_same_media_action;
            Button btnSameMediaAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSameMediaAction == null) {
                break missingId;
            }

            id = R.id.btn_similar_action;
            Button btnSimilarAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSimilarAction == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.container_avatar_image;
            FrameLayout containerAvatarImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerAvatarImage == null) {
                break missingId;
            }

            id = R.id.content_view;
            NestedScrollView contentView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // This lookup uses cziv_main_image_det, a name that differs from the field name cziv.
            id = R.id.cziv_main_image_det;
            ZoomableImageContainer cziv = (ZoomableImageContainer) ViewBindings.findChildViewById(rootView, id);
            if (cziv == null) {
                break missingId;
            }

            id = R.id.disconnected_view;
            // There is no cast here, so only absence can fail this lookup.
            View disconnectedView = ViewBindings.findChildViewById(rootView, id);
            if (disconnectedView == null) {
                break missingId;
            }

            id = R.id.error_view;
            StateMessageView errorView = (StateMessageView) ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.fl_download_container;
            LinearLayout flDownloadContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (flDownloadContainer == null) {
                break missingId;
            }

            id = R.id.iv_contributor_avatar;
            RoundedImageView ivContributorAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContributorAvatar == null) {
                break missingId;
            }

            id = R.id.ll_contributor_info;
            ConstraintLayout llContributorInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContributorInfo == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.pb_contributor_avatar;
            ProgressBar pbContributorAvatar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbContributorAvatar == null) {
                break missingId;
            }

            id = R.id.preview_container;
            FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.rv_keywords;
            // Trace: if rv_keywords is missing, the fifteen earlier lookups have succeeded, id
            // holds R.id.rv_keywords, and control jumps to the resource-name lookup after the
            // block.
            RecyclerView rvKeywords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvKeywords == null) {
                break missingId;
            }

            id = R.id.rv_same_media_items;
            RecyclerView rvSameMediaItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSameMediaItems == null) {
                break missingId;
            }

            id = R.id.rv_similar_media_items;
            RecyclerView rvSimilarMediaItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSimilarMediaItems == null) {
                break missingId;
            }

            id = R.id.same_media_container;
            ConstraintLayout sameMediaContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (sameMediaContainer == null) {
                break missingId;
            }

            id = R.id.similar_container;
            ConstraintLayout similarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (similarContainer == null) {
                break missingId;
            }

            // Lookups run in declared order, so if both top_guideline and tv_artist are absent,
            // only top_guideline is reported.
            id = R.id.top_guideline;
            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.tv_artist;
            TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.tv_by_artist;
            TextView tvByArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvByArtist == null) {
                break missingId;
            }

            id = R.id.tv_contributor_avatar;
            TextView tvContributorAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContributorAvatar == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_keywords;
            // tv_keywords is a separate id from rv_keywords, and each must be present.
            TextView tvKeywords = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKeywords == null) {
                break missingId;
            }

            id = R.id.tv_not_licensable;
            TextView tvNotLicensable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotLicensable == null) {
                break missingId;
            }

            id = R.id.tv_same_media_title;
            TextView tvSameMediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSameMediaTitle == null) {
                break missingId;
            }

            id = R.id.tv_similar_title;
            // This is the last lookup; if every earlier one passed and this one fails, the message
            // names tv_similar_title.
            AppCompatTextView tvSimilarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSimilarTitle == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout throws ClassCastException when the inflated
            // root is another class, even when every child was found.
            return new ImageDetailsBinding((ConstraintLayout) rootView, btnDownload, btnSameMediaAction,
                    btnSimilarAction, constraintLayout, containerAvatarImage, contentView, cziv, disconnectedView,
                    errorView, flDownloadContainer, ivContributorAvatar, llContributorInfo, loadingView,
                    pbContributorAvatar, previewContainer, rvKeywords, rvSameMediaItems, rvSimilarMediaItems,
                    sameMediaContainer, similarContainer, topGuideline, tvArtist, tvByArtist, tvContributorAvatar,
                    tvDescription, tvKeywords, tvNotLicensable, tvSameMediaTitle, tvSimilarTitle);
        }
        // getResourceName gives the package:type/entry form, so a missing rv_keywords yields a
        // message ending in id/rv_keywords. An id with no resource name makes this call throw
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers never receive a partly
        // bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
