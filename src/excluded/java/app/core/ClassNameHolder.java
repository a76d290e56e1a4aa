package app.core;

import app.core.uu2;

public abstract class ClassNameHolder {

    public static final uu2 CLASS_TYPE = new uu2("java.lang.Class");

    /**
     * Returns the same shared CLASS_TYPE instance on every call.
     */
    public static final uu2 access$getCLASS_TYPE$p() {
        return CLASS_TYPE;
    }
}
