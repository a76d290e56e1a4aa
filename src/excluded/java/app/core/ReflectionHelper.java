/*
 * Calls static methods through reflection. It builds the parameter-type and argument arrays from
 * TypedArg pairs, then looks the method up by exact signature.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectionHelper {
    public static Object invokeStaticMethod(Class<?> cls, String str, Object obj, boolean z, TypedArg... typedArgs) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int length = typedArgs.length;
        Class<?>[] clsArr = new Class[length];
        Object[] objArr = new Object[length];
        for (int i = 0; i < typedArgs.length; i++) {
            TypedArg typedArg = typedArgs[i];
            // A null element throws NullPointerException here, before any lookup.
            typedArg.getClass();
            clsArr[i] = typedArg.getType();
            objArr[i] = typedArgs[i].getValue();
        }
        // getDeclaredMethod finds only methods that cls itself declares, with the exact parameter
        // types given. A null receiver means the target must be static.
        return cls.getDeclaredMethod(str, clsArr).invoke((Object) null, objArr);
    }

    public static Object callIsolated(Class<?> cls, String str, TypedArg... typedArgs) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return invokeStaticMethod(cls, "isIsolated", (Object) null, false, typedArgs);
    }

    public static Object reportStats(String str, String str2, ClassLoader classLoader, TypedArg... typedArgs) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class is resolved through the supplied loader, which throws ClassNotFoundException
        // if that loader cannot see it.
        return invokeStaticMethod(classLoader.loadClass("com.google.android.gms.common.security.ProviderInstallerImpl"), "reportRequestStats2", (Object) null, false, typedArgs);
    }
}
