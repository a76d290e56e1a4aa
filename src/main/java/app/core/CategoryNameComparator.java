/*
 * Orders categories by name using Kotlin's compareValues, where a null name sorts before any
 * non-null name.
 */
package app.core;

import com.miririx.ui.models.Category;

import java.util.Comparator;

public final class CategoryNameComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Category) a).getName(), ((Category) b).getName());
    }
}
