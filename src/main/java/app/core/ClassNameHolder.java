/*
 * Holds one shared FqName for java.lang.Class, with a static accessor that returns that same
 * instance.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.name.FqName;


public abstract class ClassNameHolder {

    public static final FqName CLASS_TYPE = new FqName("java.lang.Class");

    public static final FqName access$getCLASS_TYPE$p() {
        return CLASS_TYPE;
    }
}
