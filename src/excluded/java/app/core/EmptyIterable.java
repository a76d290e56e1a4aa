/*
 * Shared empty container whose get returns the singleton itself for any index, even negative, and
 * whose iterator is the shared AbstractIterator.EMPTY.
 */
package app.core;

import java.util.Iterator;

public final class EmptyIterable implements Indexed, Sized
{
    public static final EmptyIterable EMPTY;
    
    static {
        EMPTY = new EmptyIterable();
    }
    
    @Override
    public EmptyIterable get(final int n) {
        return EmptyIterable.EMPTY;
    }
    
    @Override
    public Iterator iterator() {
        return AbstractIterator.EMPTY;
    }
}
