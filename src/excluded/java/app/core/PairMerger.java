/*
 * Combiner that adds the second IncrementableIntArray into the first and returns the first, which
 * is changed in place.
 */
package app.core;

import java.util.function.BinaryOperator;

public final class PairMerger implements BinaryOperator {
    @Override
    public final Object apply(Object a, Object b) {
        IncrementableIntArray result = (IncrementableIntArray)a;
        IncrementableIntArray b2 = (IncrementableIntArray)b;

        result.add(b2);
        return result;
    }
}
