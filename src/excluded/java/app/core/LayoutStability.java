package app.core;

import app.core.ua2;
import app.core.wa2;

public enum LayoutStability {
    STABLE,
    UNSTABLE;

    /**
     * Built once from values(), so it follows the constants' declaration order.
     */
    private static final ua2 $ENTRIES = wa2.a(values());
}
