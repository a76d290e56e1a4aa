/*
 * Abstract component contract: subclasses bind attributes, content coordinates and layout, then
 * create the Holder they render into.
 */
package app.core;

public abstract class ComponentSpec implements ComponentContract {
    public abstract void bindAttributes(Attributes attributes);

    public abstract void bindContent(Coordinates coordinates);

    public abstract void bindLayout(Layout layout);

    public abstract Holder createInstance();
}
