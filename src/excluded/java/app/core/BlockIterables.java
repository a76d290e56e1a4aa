/*
 * Turns a coroutine block into Java iterators: iterateBlock starts an unstarted coroutine around a
 * new BlockIterator, and asIterable wraps that in a reusable Iterable.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public abstract class BlockIterables {
    public static Iterator iterateBlock(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        BlockIterator iterator = new BlockIterator();
        // The iterator is both the receiver and the completion of the unstarted coroutine, and it
        // keeps the resulting continuation.
        iterator.setContinuation(Coroutines.createCoroutineUnintercepted(block, iterator, iterator));
        return iterator;
    }

    public static BlockIterable asIterable(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return new BlockIterable() {
            @Override
            public Iterator iterator() {
                // Each call builds a new coroutine, so every iteration runs the block again from
                // its start.
                return BlockIterables.iterateBlock(block);
            }
        };
    }
}
