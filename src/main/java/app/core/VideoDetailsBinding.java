/*
 * Turns an inflated video details layout into one object with a typed final field for each
 * required child view. inflate builds the view tree detached, adds it to the parent if asked, and
 * hands it to bind. bind looks up each id in a fixed order, casts each view to its declared type,
 * and builds the binding only after every lookup has found a view. The first lookup that returns
 * null ends the chain, and bind then throws a NullPointerException that names that id. An instance
 * holds nothing but these references, which getRoot and the public fields expose.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miririx.consumer.R;
import com.miririx.ui.views.SstkMediaPlayerView;
import com.miririx.ui.views.StateMessageView;

/**
 * Holds typed references to the views of R.layout.fragment_video_details. Only bind and inflate
 * create instances here, and both build one only after every required id was found. So each field
 * is then non-null and of its declared type.
 */
public final class VideoDetailsBinding {

    /**
     * The top view of the layout, stored from bind's argument through a cast, so the inflated root
     * must be a ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    /**
     * Bound from R.id.btn_download, the first id bind looks up; if it is absent, the exception
     * names this id and no other lookup runs.
     */
    public final Button btnDownload;

    /**
     * Bound from R.id.btn_related_action. Inside bind the local holding it is named btnAction.
     */
    public final Button btnRelatedAction;
    /**
     * Bound from R.id.btn_same_media_action; as with every button here, a view of another class at
     * that id makes the cast in bind throw ClassCastException instead of the missing-view
     * exception.
     */
    public final Button btnSameMediaAction;
    /**
     * Bound from R.id.btn_similar_action, the last of the four buttons bind checks before it moves
     * on to the layout containers.
     */
    public final Button btnSimilarAction;

    /**
     * Bound from R.id.constraintLayout. Unlike rootView, this one is found by id lookup rather
     * than taken from the argument.
     */
    public final ConstraintLayout constraintLayout;

    /**
     * Bound from R.id.container_avatar_image, and the view there must be a FrameLayout.
     */
    public final FrameLayout containerAvatarImage;

    /**
     * Bound from R.id.content_view, and the view there must be a NestedScrollView.
     */
    public final NestedScrollView contentView;

    /**
     * Bound from R.id.disconnected_view without a cast, so any View class in the layout satisfies
     * it.
     */
    public final View disconnectedView;

    /**
     * Bound from R.id.error_view, and the view there must be a StateMessageView or a subclass of
     * it.
     */
    public final StateMessageView errorView;

    /**
     * Bound from R.id.fbl_video_info, and the view there must be a FlexboxLayout.
     */
    public final FlexboxLayout fblVideoInfo;

    /**
     * Bound from R.id.fl_download_container, and the view there must be a LinearLayout.
     */
    public final LinearLayout flDownloadContainer;

    /**
     * Bound from R.id.iv_contributor_avatar, and the view there must be a RoundedImageView.
     */
    public final RoundedImageView ivContributorAvatar;

    /**
     * Bound from R.id.ll_contributor_info, and the view there must be a ConstraintLayout.
     */
    public final ConstraintLayout llContributorInfo;

    /**
     * Bound from R.id.loading_state. Like disconnectedView, it is taken without a cast, so any
     * View class works.
     */
    public final View loadingState;

    /**
     * Bound from R.id.mpv_main_video, and the view there must be a StyledPlayerView.
     */
    public final StyledPlayerView mpvMainVideo;

    /**
     * Bound from R.id.mpv_main_video_preview. It is a separate view from mpvMainVideo and must be
     * an SstkMediaPlayerView.
     */
    public final SstkMediaPlayerView mpvMainVideoPreview;

    /**
     * Bound from R.id.pb_contributor_avatar; it and pbMainVideo are the two ProgressBar fields,
     * and each comes from its own id.
     */
    public final ProgressBar pbContributorAvatar;

    /**
     * Bound from R.id.pb_main_video, which bind looks up right after pb_contributor_avatar.
     */
    public final ProgressBar pbMainVideo;

    /**
     * Bound from R.id.preview_container; it has the same FrameLayout type as containerAvatarImage
     * but comes from a different id.
     */
    public final FrameLayout previewContainer;

    /**
     * Bound from R.id.related_media_container, one of three ConstraintLayout section containers
     * along with sameMediaContainer and similarContainer.
     */
    public final ConstraintLayout relatedMediaContainer;

    /**
     * Bound from R.id.rv_keywords. The text view tvKeywords comes from the separate id
     * R.id.tv_keywords.
     */
    public final RecyclerView rvKeywords;

    /**
     * Bound from R.id.rv_related_media_items, and the view there must be a RecyclerView.
     */
    public final RecyclerView rvRelatedMediaItems;

    /**
     * Bound from R.id.rv_same_media_items, and the view there must be a RecyclerView.
     */
    public final RecyclerView rvSameMediaItems;

    /**
     * Bound from R.id.rv_similar_media_items, the last RecyclerView that bind looks up.
     */
    public final RecyclerView rvSimilarMediaItems;

    /**
     * Bound from R.id.same_media_container, and the view there must be a ConstraintLayout.
     */
    public final ConstraintLayout sameMediaContainer;

    /**
     * Bound from R.id.similar_container, the last container bind checks before it starts on the
     * text views.
     */
    public final ConstraintLayout similarContainer;

    /**
     * Bound from R.id.tv_artist; this text field and the ones that follow accept any TextView
     * subclass at their ids.
     */
    public final TextView tvArtist;

    /**
     * Bound from R.id.tv_aspect_ratio.
     */
    public final TextView tvAspectRatio;

    /**
     * Bound from R.id.tv_by_artist, a separate id from tv_artist.
     */
    public final TextView tvByArtist;

    /**
     * Bound from R.id.tv_contributor_avatar; it is a TextView, distinct from the RoundedImageView
     * ivContributorAvatar and the ProgressBar pbContributorAvatar.
     */
    public final TextView tvContributorAvatar;

    /**
     * Bound from R.id.tv_description.
     */
    public final TextView tvDescription;

    /**
     * Bound from R.id.tv_duration.
     */
    public final TextView tvDuration;

    /**
     * Bound from R.id.tv_fps.
     */
    public final TextView tvFps;

    /**
     * Bound from R.id.tv_keywords, and the view there must be a TextView.
     */
    public final TextView tvKeywords;

    /**
     * Bound from R.id.tv_not_licensable.
     */
    public final TextView tvNotLicensable;

    /**
     * Bound from R.id.tv_related_media_title.
     */
    public final TextView tvRelatedMediaTitle;

    /**
     * Bound from R.id.tv_same_media_title, the last plain TextView that bind checks before
     * tv_similar_title.
     */
    public final TextView tvSameMediaTitle;

    /**
     * The only title typed as AppCompatTextView. The view at R.id.tv_similar_title must be one,
     * while the other title ids accept any TextView.
     */
    public final AppCompatTextView tvSimilarTitle;

    /**
     * Stores each argument in its field without any check. bind passes its locals by position, so
     * swapping two parameters of the same type, such as two of the four Buttons, would still
     * compile and would bind the wrong views.
     */
    public VideoDetailsBinding(ConstraintLayout rootView,
                                Button btnDownload,
                                Button btnRelatedAction,
                                Button btnSameMediaAction,
                                Button btnSimilarAction,
                                ConstraintLayout constraintLayout,
                                FrameLayout containerAvatarImage,
                                NestedScrollView contentView,
                                View disconnectedView,
                                StateMessageView errorView,
                                FlexboxLayout fblVideoInfo,
                                LinearLayout flDownloadContainer,
                                RoundedImageView ivContributorAvatar,
                                ConstraintLayout llContributorInfo,
                                View loadingState,
                                StyledPlayerView mpvMainVideo,
                                SstkMediaPlayerView mpvMainVideoPreview,
                                ProgressBar pbContributorAvatar,
                                ProgressBar pbMainVideo,
                                FrameLayout previewContainer,
                                ConstraintLayout relatedMediaContainer,
                                RecyclerView rvKeywords,
                                RecyclerView rvRelatedMediaItems,
                                RecyclerView rvSameMediaItems,
                                RecyclerView rvSimilarMediaItems,
                                ConstraintLayout sameMediaContainer,
                                ConstraintLayout similarContainer,
                                TextView tvArtist,
                                TextView tvAspectRatio,
                                TextView tvByArtist,
                                TextView tvContributorAvatar,
                                TextView tvDescription,
                                TextView tvDuration,
                                TextView tvFps,
                                TextView tvKeywords,
                                TextView tvNotLicensable,
                                TextView tvRelatedMediaTitle,
                                TextView tvSameMediaTitle,
                                AppCompatTextView tvSimilarTitle) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnRelatedAction = btnRelatedAction;
        this.btnSameMediaAction = btnSameMediaAction;
        this.btnSimilarAction = btnSimilarAction;
        this.constraintLayout = constraintLayout;
        this.containerAvatarImage = containerAvatarImage;
        this.contentView = contentView;
        this.disconnectedView = disconnectedView;
        this.errorView = errorView;
        this.fblVideoInfo = fblVideoInfo;
        this.flDownloadContainer = flDownloadContainer;
        this.ivContributorAvatar = ivContributorAvatar;
        this.llContributorInfo = llContributorInfo;
        this.loadingState = loadingState;
        this.mpvMainVideo = mpvMainVideo;
        this.mpvMainVideoPreview = mpvMainVideoPreview;
        this.pbContributorAvatar = pbContributorAvatar;
        this.pbMainVideo = pbMainVideo;
        this.previewContainer = previewContainer;
        this.relatedMediaContainer = relatedMediaContainer;
        this.rvKeywords = rvKeywords;
        this.rvRelatedMediaItems = rvRelatedMediaItems;
        this.rvSameMediaItems = rvSameMediaItems;
        this.rvSimilarMediaItems = rvSimilarMediaItems;
        this.sameMediaContainer = sameMediaContainer;
        this.similarContainer = similarContainer;
        this.tvArtist = tvArtist;
        this.tvAspectRatio = tvAspectRatio;
        this.tvByArtist = tvByArtist;
        this.tvContributorAvatar = tvContributorAvatar;
        this.tvDescription = tvDescription;
        this.tvDuration = tvDuration;
        this.tvFps = tvFps;
        this.tvKeywords = tvKeywords;
        this.tvNotLicensable = tvNotLicensable;
        this.tvRelatedMediaTitle = tvRelatedMediaTitle;
        this.tvSameMediaTitle = tvSameMediaTitle;
        this.tvSimilarTitle = tvSimilarTitle;
    }

    /**
     * Returns the same root view that bind received, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.fragment_video_details and binds it. When attachToParent is true, parent
     * must be non-null, because addView is called on it.
     */
    public static VideoDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new tree's own root and uses the parent
        // only for layout params; with true it would return the parent, and bind would then search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a tree that was already added to the parent stays there.
        return bind(root);
    }

    /**
     * Looks up every required child of rootView in declaration order, each step nested inside the
     * previous null check. When a lookup returns null, control falls out of every enclosing if to
     * the code after the chain, which reports the id of that lookup. When all views are found, the
     * root is cast to ConstraintLayout and the binding is built.
     */
    public static VideoDetailsBinding bind(View rootView) {
        // Declared outside the chain so that the failure path after it can read the id that was
        // tried last.
        int id;
        id = R.id.btn_download;
        // A view of the wrong class fails here with ClassCastException, while a null result passes
        // the cast and is caught by the check that follows.
        Button btnDownload = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnDownload != null) {
            id = R.id.btn_related_action;
            Button btnAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAction != null) {
                id = R.id.btn_same_media_action;
                Button btnSameMediaAction = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnSameMediaAction != null) {
                    id = R.id.btn_similar_action;
                    Button btnSimilarAction = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnSimilarAction != null) {
                        id = R.id.constraintLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayout != null) {
                            id = R.id.container_avatar_image;
                            FrameLayout containerAvatarImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (containerAvatarImage != null) {
                                id = R.id.content_view;
                                NestedScrollView contentView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (contentView != null) {
                                    id = R.id.disconnected_view;
                                    // No cast is applied, so this step only checks that the view
                                    // is present.
                                    View disconnectedView = ViewBindings.findChildViewById(rootView, id);
                                    if (disconnectedView != null) {
                                        id = R.id.error_view;
                                        StateMessageView errorView = (StateMessageView) ViewBindings.findChildViewById(rootView, id);
                                        if (errorView != null) {
                                            id = R.id.fbl_video_info;
                                            FlexboxLayout fblVideoInfo = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (fblVideoInfo != null) {
                                                id = R.id.fl_download_container;
                                                LinearLayout flDownloadContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (flDownloadContainer != null) {
                                                    id = R.id.iv_contributor_avatar;
                                                    RoundedImageView ivContributorAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivContributorAvatar != null) {
                                                        id = R.id.ll_contributor_info;
                                                        ConstraintLayout llContributorInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (llContributorInfo != null) {
                                                            id = R.id.loading_state;
                                                            // Like disconnected_view, this step only checks that
                                                            // the view is present.
                                                            View loadingState = ViewBindings.findChildViewById(rootView, id);
                                                            if (loadingState != null) {
                                                                id = R.id.mpv_main_video;
                                                                StyledPlayerView mpvMainVideo = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (mpvMainVideo != null) {
                                                                    id = R.id.mpv_main_video_preview;
                                                                    SstkMediaPlayerView mpvMainVideoPreview = (SstkMediaPlayerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (mpvMainVideoPreview != null) {
                                                                        id = R.id.pb_contributor_avatar;
                                                                        ProgressBar pbContributorAvatar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                        if (pbContributorAvatar != null) {
                                                                            id = R.id.pb_main_video;
                                                                            ProgressBar pbMainVideo = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                            if (pbMainVideo != null) {
                                                                                id = R.id.preview_container;
                                                                                FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (previewContainer != null) {
                                                                                    id = R.id.related_media_container;
                                                                                    ConstraintLayout relatedMediaContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (relatedMediaContainer != null) {
                                                                                        id = R.id.rv_keywords;
                                                                                        RecyclerView rvKeywords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rvKeywords != null) {
                                                                                            id = R.id.rv_related_media_items;
                                                                                            RecyclerView rvRelatedMediaItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rvRelatedMediaItems != null) {
                                                                                                id = R.id.rv_same_media_items;
                                                                                                RecyclerView rvSameMediaItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rvSameMediaItems != null) {
                                                                                                    id = R.id.rv_similar_media_items;
                                                                                                    RecyclerView rvSimilarMediaItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rvSimilarMediaItems != null) {
                                                                                                        id = R.id.same_media_container;
                                                                                                        ConstraintLayout sameMediaContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (sameMediaContainer != null) {
                                                                                                            id = R.id.similar_container;
                                                                                                            ConstraintLayout similarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (similarContainer != null) {
                                                                                                                id = R.id.tv_artist;
                                                                                                                TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvArtist != null) {
                                                                                                                    id = R.id.tv_aspect_ratio;
                                                                                                                    TextView tvAspectRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvAspectRatio != null) {
                                                                                                                        id = R.id.tv_by_artist;
                                                                                                                        TextView tvByArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvByArtist != null) {
                                                                                                                            id = R.id.tv_contributor_avatar;
                                                                                                                            TextView tvContributorAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvContributorAvatar != null) {
                                                                                                                                id = R.id.tv_description;
                                                                                                                                TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvDescription != null) {
                                                                                                                                    id = R.id.tv_duration;
                                                                                                                                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvDuration != null) {
                                                                                                                                        id = R.id.tv_fps;
                                                                                                                                        TextView tvFps = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvFps != null) {
                                                                                                                                            id = R.id.tv_keywords;
                                                                                                                                            TextView tvKeywords = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvKeywords != null) {
                                                                                                                                                id = R.id.tv_not_licensable;
                                                                                                                                                TextView tvNotLicensable = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvNotLicensable != null) {
                                                                                                                                                    id = R.id.tv_related_media_title;
                                                                                                                                                    TextView tvRelatedMediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvRelatedMediaTitle != null) {
                                                                                                                                                        id = R.id.tv_same_media_title;
                                                                                                                                                        TextView tvSameMediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvSameMediaTitle != null) {
                                                                                                                                                            id = R.id.tv_similar_title;
                                                                                                                                                            // This is the last lookup; passing its null check
                                                                                                                                                            // means every required view was found.
                                                                                                                                                            AppCompatTextView tvSimilarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvSimilarTitle != null) {
                                                                                                                                                                // The root is cast only after all children are
                                                                                                                                                                // found, so a root that is not a ConstraintLayout
                                                                                                                                                                // throws ClassCastException rather than the
                                                                                                                                                                // missing-view exception.
                                                                                                                                                                return new VideoDetailsBinding((ConstraintLayout) rootView,
                    btnDownload, btnAction, btnSameMediaAction,
                    btnSimilarAction, constraintLayout, containerAvatarImage,
                    contentView, disconnectedView, errorView, fblVideoInfo,
                    flDownloadContainer, ivContributorAvatar, llContributorInfo,
                    loadingState, mpvMainVideo, mpvMainVideoPreview,
                    pbContributorAvatar, pbMainVideo, previewContainer,
                    relatedMediaContainer, rvKeywords, rvRelatedMediaItems,
                    rvSameMediaItems, rvSimilarMediaItems, sameMediaContainer,
                    similarContainer, tvArtist, tvAspectRatio,
                    tvByArtist, tvContributorAvatar, tvDescription,
                    tvDuration, tvFps, tvKeywords,
                    tvNotLicensable, tvRelatedMediaTitle, tvSameMediaTitle,
                    tvSimilarTitle);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null, and id then holds that lookup's id.
        // getResourceName turns it into the full name in package:type/entry form, such as
        // package:id/tv_fps.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resolved name, so the log shows which id is missing from the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
