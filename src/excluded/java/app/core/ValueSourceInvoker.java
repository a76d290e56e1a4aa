package app.core;

import app.core.k03;

public class ValueSourceInvoker implements k03 {
    public final ValueSource source;

    public ValueSourceInvoker(ValueSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ValueSource.computeValue(source);
    }
}
