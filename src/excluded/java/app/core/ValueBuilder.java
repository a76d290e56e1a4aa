/*
 * List builder that appends elements one by one and then wraps the filled part of its array into a
 * FrozenList.
 */
package app.core;

public final class ValueBuilder extends ListBuilderBase {
    public ValueBuilder() {
        super(4);
    }

    public final ValueBuilder add(Object obj) {
        super.addElement(obj);
        return this;
    }

    public final FrozenList build() {
        // forceCopy is raised before the contents array and its current size are handed to
        // FrozenList.fromArray.
        this.forceCopy = true;
        return FrozenList.fromArray(this.contents, this.size);
    }
}
