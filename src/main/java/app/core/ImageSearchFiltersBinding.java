/*
 * Holds typed references to the views of the fragment_image_search_filters layout, so callers
 * avoid repeated lookups. inflate creates the layout and hands its root to bind, which resolves 31
 * child IDs in a fixed order and passes them, plus the root cast to LinearLayout, to the
 * constructor. bind returns a binding only when every lookup succeeds. The first ID that finds no
 * view aborts with a NullPointerException naming that ID, so a binding from bind or inflate never
 * holds a null field. The object keeps no other state and never queries the view tree again, so
 * views replaced later are not reflected.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.miririx.consumer.R;
import com.miririx.ui.views.ExpandableSection;
import com.miririx.ui.views.MultiLineRadioGroup;

public final class ImageSearchFiltersBinding {
    /**
     * The layout root, the same view object bind received; getRoot returns it.
     */
    public final LinearLayout linearLayout;
    public final Button applyButton;
    public final Button clearButton;
    /**
     * Comes from content_view; this LinearLayout is a separate view from the root linearLayout.
     */
    public final LinearLayout contentView;
    /**
     * errorView and loadingView are typed as plain View, so a view of any class under error_view
     * or loading_view is accepted.
     */
    public final View errorView;
    /**
     * esImageSize and esPeople come from es_image_size and es_people, and both must be
     * ExpandableSection instances.
     */
    public final ExpandableSection esImageSize;
    public final ExpandableSection esPeople;
    /**
     * The exclude-keywords input spans three fields: this EditText (et_exclude_keywords),
     * excludeKeywordsLayout (til_exclude_keywords) and excludeKeywordsList (rv_exclude_keywords).
     */
    public final EditText excludeKeywords;
    /**
     * Comes from ib_close; bottomButtons comes from ll_bottom_buttons and must be a FrameLayout.
     */
    public final ImageButton closeButton;
    public final FrameLayout bottomButtons;
    public final View loadingView;
    /**
     * The ten MultiLineRadioGroup fields come from the mlrg_ IDs of matching names; for example,
     * imageType, numPeople and sortBy come from mlrg_image_type, mlrg_num_people and mlrg_sort_by.
     */
    public final MultiLineRadioGroup ageGroup;
    public final MultiLineRadioGroup artistsGroup;
    public final MultiLineRadioGroup ethnicityGroup;
    public final MultiLineRadioGroup genderGroup;
    public final MultiLineRadioGroup imageTypeGroup;
    public final MultiLineRadioGroup numPeopleGroup;
    public final MultiLineRadioGroup orientationGroup;
    public final MultiLineRadioGroup peopleGroup;
    public final MultiLineRadioGroup sortByGroup;
    public final MultiLineRadioGroup usageGroup;
    /**
     * Comes from nsv_content; this NestedScrollView is a separate view from contentView, which is
     * a LinearLayout.
     */
    public final NestedScrollView contentScrollView;
    /**
     * colorFilterList and excludeKeywordsList come from rv_color_filter and rv_exclude_keywords;
     * the binding attaches no adapter or layout manager to either.
     */
    public final RecyclerView colorFilterList;
    public final RecyclerView excludeKeywordsList;
    /**
     * minHeightSlider, minWidthSlider, minHeightLabel and minWidthLabel come from s_min_height,
     * s_min_width, tv_min_height_label and tv_min_width_label; nothing here links a slider to its
     * label.
     */
    public final Slider minHeightSlider;
    public final Slider minWidthSlider;
    /**
     * Comes from s_safe_search and must be a SwitchMaterial; a view of any other class under that
     * ID fails the cast.
     */
    public final SwitchMaterial safeSearchSwitch;
    /**
     * categorySpinner and measurementSpinner come from sp_category and sp_measurement.
     */
    public final Spinner categorySpinner;
    public final Spinner measurementSpinner;
    public final TextInputLayout excludeKeywordsLayout;
    public final TextView minHeightLabel;
    public final TextView minWidthLabel;

    /**
     * Stores each argument as given, without null checks; only bind guarantees non-null views, so
     * code that calls this constructor directly must keep that rule itself. The 32 parameters are
     * positional and several share a type, so swapping two of the same type still compiles.
     */
    public ImageSearchFiltersBinding(LinearLayout rootView, Button btnApply, Button btnClear, LinearLayout contentView, View errorView, ExpandableSection esImageSize, ExpandableSection esPeople, EditText etExcludeKeywords, ImageButton ibClose, FrameLayout llBottomButtons, View loadingView, MultiLineRadioGroup mlrgAge, MultiLineRadioGroup mlrgArtists, MultiLineRadioGroup mlrgEthnicity, MultiLineRadioGroup mlrgGender, MultiLineRadioGroup mlrgImageType, MultiLineRadioGroup mlrgNumPeople, MultiLineRadioGroup mlrgOrientation, MultiLineRadioGroup mlrgPeople, MultiLineRadioGroup mlrgSortBy, MultiLineRadioGroup mlrgUsage, NestedScrollView nsvContent, RecyclerView rvColorFilter, RecyclerView rvExcludeKeywords, Slider sMinHeight, Slider sMinWidth, SwitchMaterial sSafeSearch, Spinner spCategory, Spinner spMeasurement, TextInputLayout tilExcludeKeywords, TextView tvMinHeightLabel, TextView tvMinWidthLabel) {
        this.linearLayout = rootView;
        this.applyButton = btnApply;
        this.clearButton = btnClear;
        this.contentView = contentView;
        this.errorView = errorView;
        this.esImageSize = esImageSize;
        this.esPeople = esPeople;
        this.excludeKeywords = etExcludeKeywords;
        this.closeButton = ibClose;
        this.bottomButtons = llBottomButtons;
        this.loadingView = loadingView;
        this.ageGroup = mlrgAge;
        this.artistsGroup = mlrgArtists;
        this.ethnicityGroup = mlrgEthnicity;
        this.genderGroup = mlrgGender;
        this.imageTypeGroup = mlrgImageType;
        this.numPeopleGroup = mlrgNumPeople;
        this.orientationGroup = mlrgOrientation;
        this.peopleGroup = mlrgPeople;
        this.sortByGroup = mlrgSortBy;
        this.usageGroup = mlrgUsage;
        this.contentScrollView = nsvContent;
        this.colorFilterList = rvColorFilter;
        this.excludeKeywordsList = rvExcludeKeywords;
        this.minHeightSlider = sMinHeight;
        this.minWidthSlider = sMinWidth;
        this.safeSearchSwitch = sSafeSearch;
        this.categorySpinner = spCategory;
        this.measurementSpinner = spMeasurement;
        this.excludeKeywordsLayout = tilExcludeKeywords;
        this.minHeightLabel = tvMinHeightLabel;
        this.minWidthLabel = tvMinWidthLabel;
    }

    /**
     * findViewById searches rootView itself and its descendants, so rootView must be the layout
     * root or contain every required ID. If an ID occurs more than once, whichever match
     * findViewById returns first is bound.
     */
    @NonNull
    public static ImageSearchFiltersBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left unchanged on failure, so it always holds the ID
        // that was missing. For example, if mlrg_gender is absent, id equals R.id.mlrg_gender when
        // control reaches the throw.
        int id = R.id.btn_apply;
        // findViewById is generic, so the cast to Button happens at this assignment. A view with
        // this ID but another class throws ClassCastException here instead of the missing-view
        // NullPointerException.
        Button btnApply = rootView.findViewById(id);
        // Each success nests one level deeper; any null drops out of every enclosing if and
        // reaches the throw after the nest.
        if (btnApply != null) {
            id = R.id.btn_clear;
            Button btnClear = rootView.findViewById(id);
            if (btnClear != null) {
                id = R.id.content_view;
                LinearLayout contentView = rootView.findViewById(id);
                if (contentView != null) {
                    id = R.id.error_view;
                    // Typed as View, this lookup fails only when no view has the ID.
                    final View errorView = rootView.findViewById(id);
                    if (errorView != null) {
                        id = R.id.es_image_size;
                        ExpandableSection esImageSize = rootView.findViewById(id);
                        if (esImageSize != null) {
                            id = R.id.es_people;
                            ExpandableSection esPeople = rootView.findViewById(id);
                            if (esPeople != null) {
                                id = R.id.et_exclude_keywords;
                                EditText etExcludeKeywords = rootView.findViewById(id);
                                if (etExcludeKeywords != null) {
                                    id = R.id.ib_close;
                                    ImageButton ibClose = rootView.findViewById(id);
                                    if (ibClose != null) {
                                        id = R.id.ll_bottom_buttons;
                                        FrameLayout llBottomButtons = rootView.findViewById(id);
                                        if (llBottomButtons != null) {
                                            id = R.id.loading_view;
                                            final View loadingView = rootView.findViewById(id);
                                            if (loadingView != null) {
                                                id = R.id.mlrg_age;
                                                // The ten radio-group lookups run in field order
                                                // from mlrg_age to mlrg_usage, and each result must
                                                // be a MultiLineRadioGroup.
                                                MultiLineRadioGroup mlrgAge = rootView.findViewById(id);
                                                if (mlrgAge != null) {
                                                    id = R.id.mlrg_artists;
                                                    MultiLineRadioGroup mlrgArtists = rootView.findViewById(id);
                                                    if (mlrgArtists != null) {
                                                        id = R.id.mlrg_ethnicity;
                                                        MultiLineRadioGroup mlrgEthnicity = rootView.findViewById(id);
                                                        if (mlrgEthnicity != null) {
                                                            id = R.id.mlrg_gender;
                                                            MultiLineRadioGroup mlrgGender = rootView.findViewById(id);
                                                            if (mlrgGender != null) {
                                                                id = R.id.mlrg_image_type;
                                                                MultiLineRadioGroup mlrgImageType = rootView.findViewById(id);
                                                                if (mlrgImageType != null) {
                                                                    id = R.id.mlrg_num_people;
                                                                    MultiLineRadioGroup mlrgNumPeople = rootView.findViewById(id);
                                                                    if (mlrgNumPeople != null) {
                                                                        id = R.id.mlrg_orientation;
                                                                        MultiLineRadioGroup mlrgOrientation = rootView.findViewById(id);
                                                                        if (mlrgOrientation != null) {
                                                                            id = R.id.mlrg_people;
                                                                            MultiLineRadioGroup mlrgPeople = rootView.findViewById(id);
                                                                            if (mlrgPeople != null) {
                                                                                id = R.id.mlrg_sort_by;
                                                                                MultiLineRadioGroup mlrgSortBy = rootView.findViewById(id);
                                                                                if (mlrgSortBy != null) {
                                                                                    id = R.id.mlrg_usage;
                                                                                    MultiLineRadioGroup mlrgUsage = rootView.findViewById(id);
                                                                                    if (mlrgUsage != null) {
                                                                                        id = R.id.nsv_content;
                                                                                        // The lookup order only decides which missing ID is
                                                                                        // reported first; no lookup depends on the result of
                                                                                        // another.
                                                                                        NestedScrollView nsvContent = rootView.findViewById(id);
                                                                                        if (nsvContent != null) {
                                                                                            id = R.id.rv_color_filter;
                                                                                            RecyclerView rvColorFilter = rootView.findViewById(id);
                                                                                            if (rvColorFilter != null) {
                                                                                                id = R.id.rv_exclude_keywords;
                                                                                                RecyclerView rvExcludeKeywords = rootView.findViewById(id);
                                                                                                if (rvExcludeKeywords != null) {
                                                                                                    id = R.id.s_min_height;
                                                                                                    // Both sliders must be Material Slider instances;
                                                                                                    // any other view class under s_min_height or
                                                                                                    // s_min_width fails the cast.
                                                                                                    final Slider sMinHeight = rootView.findViewById(id);
                                                                                                    if (sMinHeight != null) {
                                                                                                        id = R.id.s_min_width;
                                                                                                        final Slider sMinWidth = rootView.findViewById(id);
                                                                                                        if (sMinWidth != null) {
                                                                                                            id = R.id.s_safe_search;
                                                                                                            final SwitchMaterial sSafeSearch = rootView.findViewById(id);
                                                                                                            if (sSafeSearch != null) {
                                                                                                                id = R.id.sp_category;
                                                                                                                Spinner spCategory = rootView.findViewById(id);
                                                                                                                if (spCategory != null) {
                                                                                                                    id = R.id.sp_measurement;
                                                                                                                    Spinner spMeasurement = rootView.findViewById(id);
                                                                                                                    if (spMeasurement != null) {
                                                                                                                        id = R.id.til_exclude_keywords;
                                                                                                                        // til_exclude_keywords is looked up on its own,
                                                                                                                        // apart from et_exclude_keywords; bind does not
                                                                                                                        // check how the two views are nested in the layout.
                                                                                                                        TextInputLayout tilExcludeKeywords = rootView.findViewById(id);
                                                                                                                        if (tilExcludeKeywords != null) {
                                                                                                                            id = R.id.tv_min_height_label;
                                                                                                                            final TextView tvMinHeightLabel = rootView.findViewById(id);
                                                                                                                            if (tvMinHeightLabel != null) {
                                                                                                                                id = R.id.tv_min_width_label;
                                                                                                                                // This is the last of the 31 lookups; control
                                                                                                                                // reaches the constructor call only when it
                                                                                                                                // succeeds.
                                                                                                                                TextView tvMinWidthLabel = rootView.findViewById(id);
                                                                                                                                if (tvMinWidthLabel != null) {
                                                                                                                                    // The root is cast to LinearLayout only here, after
                                                                                                                                    // every lookup succeeds. A root of another class
                                                                                                                                    // therefore throws ClassCastException rather than
                                                                                                                                    // the missing-view error, and only once all IDs have
                                                                                                                                    // been found.
                                                                                                                                    return new ImageSearchFiltersBinding((LinearLayout) rootView, 
                                                                                                                                    btnApply, btnClear, contentView, errorView, esImageSize, 
                                                                                                                                    esPeople, etExcludeKeywords, ibClose, llBottomButtons, 
                                                                                                                                    loadingView, mlrgAge, mlrgArtists, mlrgEthnicity, mlrgGender, 
                                                                                                                                    mlrgImageType, mlrgNumPeople, mlrgOrientation, mlrgPeople, 
                                                                                                                                    mlrgSortBy, mlrgUsage, nsvContent, rvColorFilter, 
                                                                                                                                    rvExcludeKeywords, sMinHeight, sMinWidth, sSafeSearch, 
                                                                                                                                    spCategory, spMeasurement, tilExcludeKeywords, tvMinHeightLabel, 
                                                                                                                                    tvMinWidthLabel);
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
        // Reached only after a failed lookup, since each success path returns above.
        // getResourceName turns the integer ID into a package:type/entry name, for example one
        // ending in id/btn_apply, and throws Resources.NotFoundException for an ID these resources
        // do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageSearchFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that inflate returns the layout's own root rather
        // than parent; a non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_image_search_filters, parent, false);
        // With attachToParent true, the caller must pass a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the exception is thrown
        // with root already added to parent.
        return bind(root);
    }

    /**
     * @return LinearLayout
     */
    @NonNull
    public LinearLayout getRoot() {
        // The binding holds every bound view strongly, so keeping the binding alive keeps those
        // views reachable.
        return linearLayout;
    }
}
