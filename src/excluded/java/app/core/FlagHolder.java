/*
 * Node holding one mutable boolean flag. The state it exposes through StateOwner is the shared
 * companion object, so every instance reports the same state value.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlagHolder extends Holder.Node implements StateOwner {
    public static final Companion companion = new Companion(null);
    public static final int SIZE_LIMIT = 8;
    /**
     * Fixed at construction to the single companion instance.
     */
    public final Object state = companion;
    public boolean flag;

    public FlagHolder(boolean value) {
        this.flag = value;
    }

    @Override
    public Object getState() {
        return state;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final void setFlag(boolean z) {
        this.flag = z;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
