/*
 * A map key pairing an object with an index. Two keys are equal only for the same object reference
 * and the same index, regardless of the object's own equals, and the hash follows the same rule.
 */
package app.core;

public final class IdentityKey {
    public final Object target;
    public final int index;

    public IdentityKey(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) return false;
        IdentityKey key = (IdentityKey) other;
        return target == key.target && index == key.index;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(target) * 65535 + index;
    }
}
