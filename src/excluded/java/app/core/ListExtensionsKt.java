/*
 * Counts an ElementSource's elements as the size of its item list, rejecting a null source.
 */
package app.core;

public abstract class ListExtensionsKt {
    public static final int countElements(ElementSource source) {
        ParamChecks.notNull(source, "<this>");
        return source.getItems().size();
    }
}
