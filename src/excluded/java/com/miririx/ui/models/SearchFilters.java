/*
 * Declares a Parcelable, mutable set of search filters with copy and default checks. The filters
 * cover contributors, categories, excluded keywords, sort order, model, model release and license
 * type, and DEFAULTS shares one FilterDefaults holder.
 */
package com.miririx.ui.models;

import android.os.Parcelable;

import com.miririx.ui.enums.FilterLicenseTypeEnum;
import com.miririx.ui.enums.FilterSortByEnum;

import java.util.List;

public interface SearchFilters extends Parcelable {
    FilterDefaults DEFAULTS = FilterDefaults.INSTANCE;

    List getContributor();

    void setContributor(List contributor);

    List getCategories();

    void setCategories(List categories);

    List getExcludeKeywords();

    FilterSortByEnum getSortBy();

    void setSortBy(FilterSortByEnum sortBy);

    List getModel();

    void setModel(List model);

    Boolean isModelReleased();

    void setModelReleased(Boolean modelReleased);

    FilterLicenseTypeEnum getLicenseType();

    void setLicenseType(FilterLicenseTypeEnum licenseType);

    Boolean isDefault();

    SearchFilters copyFilters();

    void setExcludeKeywords(List excludeKeywords);

    final class FilterDefaults {
        public static final FilterDefaults INSTANCE;
        public static final FilterSortByEnum DEFAULT_SORT_BY;

        public final FilterSortByEnum getDefaultSortBy() {
            return DEFAULT_SORT_BY;
        }

        static {
            // This is assigned before INSTANCE is built, so getDefaultSortBy on the shared
            // instance sees POPULAR.
            DEFAULT_SORT_BY = FilterSortByEnum.POPULAR;
            FilterDefaults instance = new FilterDefaults();
            INSTANCE = instance;
        }
    }
}
