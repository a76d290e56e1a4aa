/*
 * Manages list-valued fields stored at raw offsets inside message objects, reading and writing
 * them through UnsafeAccess. makeImmutable replaces a field's list with a read-only form.
 * mergeLists appends another message's list onto this message's list, first replacing an empty or
 * read-only list with a writable one of enough capacity. Lazy string lists, primitive proto lists
 * and plain lists each take their own branch.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends ListFieldHandler {
    /**
     * Runtime class of the JDK's unmodifiable list wrapper, used to recognise lists that are
     * already read-only.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ListFieldMerger(ListSchemaMarker marker) {
        super(null);
    }

    @Override
    public final void makeImmutable(Object message, long offset) {
        List list = (List) UnsafeAccess.getObject(message, offset);
        List unmodifiableList;
        if (list instanceof LazyStringCollection) {
            unmodifiableList = ((LazyStringCollection) list).unmodifiableView();
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            // The list is already wrapped as unmodifiable, so nothing new is stored.
            return;
        } else {
            if ((list instanceof PrimitiveCollection) && (list instanceof ProtoList)) {
                ProtoList protoList = (ProtoList) list;
                // Primitive proto lists are frozen in place rather than wrapped, so the field
                // keeps the same object.
                if (protoList.isModifiable()) {
                    protoList.makeImmutable();
                    return;
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(message, offset, unmodifiableList);
    }

    // Makes the list field of msg writable and appends the list field of otherMsg to it.
    @Override
    public final void mergeLists(Object msg, Object otherMsg, long offset) {
        List other = (List) UnsafeAccess.getObject(otherMsg, offset);
        int size = other.size();
        List mine = (List) UnsafeAccess.getObject(msg, offset);
        // An empty list is replaced by a fresh one sized to the incoming list, even when the old
        // one was writable.
        if (mine.isEmpty()) {
            if (mine instanceof LazyStringCollection) {
                mine = new LazyStringArray(size);
            } else if ((mine instanceof PrimitiveCollection) && (mine instanceof ProtoList)) {
                mine = ((ProtoList) mine).copyWithCapacity(size);
            } else {
                mine = new ArrayList(size);
            }
            UnsafeAccess.putObject(msg, offset, mine);
        } else {
            if (unmodifiableListClass.isAssignableFrom(mine.getClass())) {
                ArrayList arrayList = new ArrayList(mine.size() + size);
                arrayList.addAll(mine);
                UnsafeAccess.putObject(msg, offset, arrayList);
                mine = arrayList;
            } else if (mine instanceof UnmodifiableLazyStrings) {
                LazyStringArray lazyList = new LazyStringArray(mine.size() + size);
                lazyList.addAll(lazyList.size(), (UnmodifiableLazyStrings) mine);
                UnsafeAccess.putObject(msg, offset, lazyList);
                mine = lazyList;
            } else if (mine instanceof PrimitiveCollection) {
                if (mine instanceof ProtoList) {
                    ProtoList protoList = (ProtoList) mine;
                    if (!protoList.isModifiable()) {
                        mine = protoList.copyWithCapacity(mine.size() + size);
                        UnsafeAccess.putObject(msg, offset, mine);
                    }
                }
            }
        }
        // If this message's list was empty, the field ends up holding the other message's list
        // object itself; otherwise it keeps the merged list. For example, a list of size 0 here
        // and size 3 there leaves the field pointing at the other list.
        int size2 = mine.size();
        int size3 = other.size();
        if (size2 > 0 && size3 > 0) {
            mine.addAll(other);
        }
        if (size2 > 0) {
            other = mine;
        }
        UnsafeAccess.putObject(msg, offset, other);
    }
}
