/*
 * Base view model for search filter sheets. It maps between picker indices and the fields of a
 * SearchFilters state. Subclasses supply the resources, the category source, the state, the media
 * type and the change callback. The category list is built once, on first use, and then reused.
 * Position 0 is always the "all categories" entry, so each category sits one place after its
 * position in the sorted source list. applyFilterOptions reports a change only while applied is
 * false, and then sets it.
 */
package app.core;

import com.miririx.consumer.R;
import com.miririx.ui.enums.FilterLicenseTypeEnum;
import com.miririx.ui.enums.FilterSortByEnum;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.Category;
import com.miririx.ui.models.SearchFilters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FilterOptionsHolder extends BaseViewModel3 {

    public static final Companion companion = new Companion(null);
    public static final int MAX_SIZE = 8;
    public boolean applied;
    public final Lazy categoriesLazy;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    public FilterOptionsHolder() {
        FilterOptionsHolder holder = this;
        // Because this is lazy, the repository is queried on the first getCategories call only;
        // later changes to its categories are not seen.
        this.categoriesLazy = LazyKt.lazy(() -> computeCategories(holder));
    }

    public static final List computeCategories(FilterOptionsHolder holder) {
        return holder.loadCategories();
    }

    public abstract ResourceProvider getResources();

    public abstract CategoryListUseCase getSearchRepository();

    public abstract SearchFilters getFilterOptionsState();

    public abstract MediaTypeEnum getMediaType();

    public abstract void onFilterOptionsChanged(SearchFilters filterOptions);

    public abstract void refresh();

    public final int offsetIndex(int index, boolean isSelected) {
        // -1 marks "not found" and maps to position 0.
        if (index == -1) {
            return 0;
        }
        // Example: index 2 with isSelected true gives 3; with isSelected false it gives 2.
        return index + (isSelected ? 1 : 0);
    }

    // Categories sorted by name, headed by an "all categories" entry.
    public final List loadCategories() {
        List ret = CollectionsKt.toMutableList((java.util.Collection) getSearchRepository().getCategories(getMediaType()));
        if (ret.size() > 1) {
            CollectionsKt.sortWith(ret, new CategoryNameComparator());
        }
        // Inserted after sorting so the all-categories entry stays first; it has a null id.
        ret.add(0, new Category(null, getResources().getString(R.string.search_filters_all_categories), null));
        return ret;
    }

    public final void applyFilterOptions(SearchFilters filterOptions) {
        Intrinsics.checkNotNullParameter(filterOptions, "filterOptions");
        // The callback fires once and then stays suppressed while applied remains true.
        if (!applied) {
            applied = true;
            onFilterOptionsChanged(filterOptions);
        }
    }

    public void setModelReleasedIndex(int selected) {
        // Index 0 clears the setting to null, 1 means true, and any other index means false.
        getFilterOptionsState().setModelReleased(selected == 0 ? null : Boolean.valueOf(selected == 1));
    }

    public final void setSortByIndex(int selected) {
        getFilterOptionsState().setSortBy(FilterSortByEnum.Companion.findById(selected));
    }

    public final void setLicenseTypeIndex(int selected) {
        // Shifts the picker index down by one: index 1 looks up id 0, and index 0 looks up -1.
        getFilterOptionsState().setLicenseType(FilterLicenseTypeEnum.Companion.findById(selected - 1));
    }

    public final void setCategoryIndex(int position) {
        // Position 0 is the all-categories entry and clears the category filter.
        if (position == 0) {
            getFilterOptionsState().setCategories(null);
            return;
        }
        Category category = (Category) CollectionsKt.getOrNull(getCategories(), position);
        // An out-of-range position gives null from getOrNull, which also clears the categories.
        getFilterOptionsState().setCategories(category != null ? CollectionsKt.arrayListOf(new Category[]{category}) : null);
    }

    public final List getCategories() {
        return (List) categoriesLazy.getValue();
    }

    public final List getCategoryNames() {
        Iterable iterable = getCategories();
        // Null names are skipped, so positions here can differ from positions in getCategories
        // when a name is null.
        Collection destinationCollection = new ArrayList();
        for (Object item : iterable) {
            String name = ((Category) item).getName();
            if (name != null) {
                destinationCollection.add(name);
            }
        }
        return (List) destinationCollection;
    }

    /**
     * Matches only the first selected category, by id. It returns 0 when nothing is selected and
     * -1 when the id is not in the loaded list.
     */
    public final int findCategoryIndex() {
        List categories = getFilterOptionsState().getCategories();
        Category category = categories != null ? (Category) CollectionsKt.firstOrNull(categories) : null;
        if (category == null) {
            return 0;
        }
        int index = 0;
        for (Category current : (List<Category>) getCategories()) {
            if (Intrinsics.areEqual(current.getId(), category.getId())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public SearchFilters getFilterOptions() {
        return getFilterOptionsState();
    }

    /**
     * The options to apply: by default the options as edited; a holder that keeps part of them
     * aside (the image sheet's keyword list) adds it in.
     */
    public SearchFilters getFilterOptionsSnapshot() {
        return getFilterOptions();
    }

    public final int toTriState(Boolean value) {
        // Inverse of setModelReleasedIndex: true gives 1, false gives 2, and null gives 0.
        if (Intrinsics.areEqual(value, Boolean.TRUE)) {
            return 1;
        }
        return Intrinsics.areEqual(value, Boolean.FALSE) ? 2 : 0;
    }
}
