/*
 * A concurrent set of error listeners that is itself an ErrorListener, so it can be registered
 * anywhere a single listener is expected. contains and remove turn down arguments of other types
 * before touching the set.
 */
package app.core;

import kohii.v1.core.ErrorListener;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ErrorListenerSet extends CopyOnWriteArraySet<ErrorListener> implements ErrorListener {
    public int countListeners() {
        return super.size();
    }

    @Override
    public final int size() {
        return countListeners();
    }

    public boolean containsListener(ErrorListener errorListener) {
        return super.contains(errorListener);
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-null object of another type is answered false without a lookup. Null passes on to
        // the set.
        if (obj == null ? false : !(obj instanceof ErrorListener)) {
            return false;
        }
        return containsListener((ErrorListener) obj);
    }

    public boolean removeListener(ErrorListener errorListener) {
        return super.remove(errorListener);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj == null ? false : !(obj instanceof ErrorListener)) {
            return false;
        }
        return removeListener((ErrorListener) obj);
    }

    // Forwards the error to every registered listener.
    @Override
    public void onError(Exception error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The copy-on-write iterator walks a snapshot, so listeners added or removed during
        // dispatch affect only later errors. A listener that throws stops delivery to the rest.
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ErrorListener) it.next()).onError(error);
        }
    }
}
