/*
 * A pager adapter for carousel sections that adds a copy page at each end when looping is on and
 * there are at least two items, so swiping wraps around. wrapPosition turns a page position into
 * an item index, and instantiateItem then reuses the pooled view or inflates a new one, binds the
 * title and subtitle, and adds it. setItems swaps the list, empties the pool and recomputes
 * canLoop.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miririx.ui.R;
import com.miririx.ui.models.OnboardingCarouselSection;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Looping pager adapter for onboarding carousel sections.
 */
public final class OnboardingCarouselAdapter extends PagerAdapter {
    public final Context context;
    /**
     * True only when the current list has more than one item; setItems keeps it up to date.
     */
    public boolean canLoop;
    /**
     * Never changed after construction; looping needs both this flag and canLoop.
     */
    public boolean loopEnabled;
    public List items;
    /**
     * True only while a data set change is being broadcast, so pages destroyed during it are
     * dropped instead of recycled.
     */
    public boolean notifyingDataSetChanged;
    /**
     * Detached page views keyed by getPageKey; because that key is always 0, at most one view is
     * kept here.
     */
    public SparseArray recycledViews;

    public OnboardingCarouselAdapter(Context context, List items) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
        this.recycledViews = new SparseArray();
        this.loopEnabled = true;
        this.canLoop = true;
        setItems(this.items);
    }

    public final void bindSection(View view, int position) {
        TextView textView = null;
        String str = null;
        OnboardingCarouselSection section = getSection(position);
        TextView textView2 = view != null ? (TextView) view.findViewById(R.id.tv_title) : null;
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.tv_subtitle);
        }
        if (textView2 != null) {
            textView2.setText(section != null ? section.getTitle() : null);
        }
        if (textView != null) {
            if (section != null) {
                str = section.getSubtitle();
            }
            textView.setText(str);
        }
    }

    public final View createSectionView(ViewGroup container) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_onboarding_carousel_section, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    public int getPageKey(int position) {
        return 0;
    }

    /**
     * Returns null for a negative index, an index past the end or a null list, so bindSection
     * clears the texts instead of failing.
     */
    public final OnboardingCarouselSection getSection(int position) {
        List list;
        if (position >= 0) {
            List list2 = this.items;
            if (position < (list2 != null ? list2.size() : 0) && (list = this.items) != null) {
                return (OnboardingCarouselSection) list.get(position);
            }
        }
        return null;
    }

    public final void setItems(List items) {
        this.items = items;
        this.recycledViews = new SparseArray();
        List list2 = this.items;
        boolean z = true;
        int size = list2 != null ? list2.size() : 0;
        if (size <= 1) {
            z = false;
        }
        this.canLoop = z;
        notifyDataSetChanged();
    }

    /**
     * With looping on, page 0 shows the last item, the final page shows the first, and the rest
     * shift down by one; for three items getCount is 5, so pages 0, 1, 2, 3 and 4 give indices 2,
     * 0, 1, 2 and 0.
     */
    public final int wrapPosition(int position) {
        if (!this.loopEnabled || !this.canLoop) {
            return position;
        }
        if (position == 0) {
            return getCount() - 3;
        }
        return position > getCount() + -2 ? 0 : position - 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        int wrapPosition = (this.loopEnabled && this.canLoop) ? wrapPosition(position) : position;
        container.removeView((View) object);
        if (!this.notifyingDataSetChanged) {
            this.recycledViews.put(getPageKey(wrapPosition), object);
        }
    }

    @Override
    public int getCount() {
        int size;
        List list = this.items;
        if (list != null) {
            size = list.size();
        } else {
            size = 0;
        }
        return (this.loopEnabled && this.canLoop) ? size + 2 : size;
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // POSITION_NONE makes the pager destroy and rebuild every page on each data change, and
        // destroyItem skips pooling during that refresh.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        if (this.loopEnabled && this.canLoop) {
            position = wrapPosition(position);
        }
        int pageKey = getPageKey(position);
        View view = this.recycledViews.get(pageKey, null) == null ? createSectionView(container) : (View) this.recycledViews.get(pageKey);
        // The view is taken out of the pool before it is used, so the same view is not handed to
        // two pages.
        this.recycledViews.remove(pageKey);
        bindSection(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        this.notifyingDataSetChanged = true;
        super.notifyDataSetChanged();
        this.notifyingDataSetChanged = false;
    }
}
