/*
 * Wraps a ValueSource as a Kotlin Function0; each invoke delegates to
 * ValueSource.computeValue(source).
 */
package app.core;

import kotlin.jvm.functions.Function0;
public class ValueSourceInvoker implements Function0 {
    public final ValueSource source;

    public ValueSourceInvoker(ValueSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ValueSource.computeValue(source);
    }
}
