/*
 * Holds one content provider plus optional padding and five more optional slot providers; only
 * content is fixed after construction.
 */
package app.core;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class BoxConfig {
    public final Provider2 content;
    public OptionalValue padding;
    public Provider2 leading;
    public Provider2 trailing;

    public Provider2 header;
    public Provider2 footer;
    public Provider2 overlay;

    public BoxConfig(Provider2 content, OptionalValue padding, Provider2 leading, Provider2 trailing, Provider2 header, Provider2 footer, Provider2 overlay) {
        this.content = content;
        this.padding = padding;
        this.leading = leading;
        this.trailing = trailing;
        this.header = header;
        this.footer = footer;
        this.overlay = overlay;
    }

    // Each set bit in the mask selects the default for the matching argument.
    public BoxConfig(Provider2 provider2, OptionalValue optionalValue, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25, Provider2 provider26, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 maps to content, 2 to padding, and 4 through 64 to leading, trailing, header,
        // footer and overlay; defaulted padding becomes OptionalValue.Companion.empty() and every
        // other defaulted slot null. For example, mask 3 drops both content and padding while
        // keeping the remaining five as passed.
        this((i & 1) != 0 ? null : provider2, (i & 2) != 0 ? OptionalValue.Companion.empty() : optionalValue, (i & 4) != 0 ? null : provider22, (i & 8) != 0 ? null : provider23, (i & 16) != 0 ? null : provider24, (i & 32) != 0 ? null : provider25, (i & 64) != 0 ? null : provider26);
    }
}
