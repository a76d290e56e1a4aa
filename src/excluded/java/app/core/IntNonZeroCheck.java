/*
 * Matches an int exactly when CodeLookup.lookup returns nonzero for it; one shared stateless
 * instance.
 */
package app.core;

public final class IntNonZeroCheck implements IntChecker {
    public static final IntChecker INSTANCE = new IntNonZeroCheck();

    @Override // app.core.IntChecker
    public final boolean matches(int i) {
        return CodeLookup.lookup(i) != 0;
    }
}
