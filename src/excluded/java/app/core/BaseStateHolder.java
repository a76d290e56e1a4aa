/*
 * Abstract base that always builds its parent with true and null; the marker constructor only
 * delegates to that.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class BaseStateHolder extends FontFamily {
    public BaseStateHolder() {
        super(true, null);
    }

    public BaseStateHolder(DefaultConstructorMarker marker) {
        this();
    }
}
