/*
 * Parcelable page of results that holds a page index and an item list. It is written as a
 * header-framed object, with field 1 the index and field 2 the typed item list, and CREATOR builds
 * it back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PagedResults extends SafeParcelableBase
{
    public static final Parcelable.Creator<PagedResults> CREATOR = new PagedResultsCreator();

    public List items;
    public final int pageIndex;

    public PagedResults(int pageIndex, List items)
    {
        this.pageIndex = pageIndex;
        this.items = items;
    }

    public final int getPageIndex()
    {
        return pageIndex;
    }

    public final List getItems()
    {
        return items;
    }

    public final void addItem(ResultItem item)
    {
        // A page built with a null list gets an empty one on its first add.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.pageIndex);
        ParcelWriter.writeTypedList(parcel, 2, items, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
