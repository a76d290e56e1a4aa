/*
 * Exposes the keys of a gt5 map as a set view that holds only a reference to the map. Membership,
 * size (through f) and iteration all read the map on each call, with the iterator wrapping map.r()
 * in a tt5.
 */
package app.core;

import java.util.Iterator;

import app.core.gt5;
import app.core.r2;
import app.core.rm3;
import app.core.tt5;

public final class MapKeySet extends r2 implements rm3 {
    public final gt5 map;

    public MapKeySet(gt5 map) {
        this.map = map;
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public int f() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        return new tt5(this.map.r());
    }
}
