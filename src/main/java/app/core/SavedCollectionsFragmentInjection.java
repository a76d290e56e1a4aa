/*
 * Writes the field directly, replacing any earlier value. It therefore has to run before the
 * fragment reads baseUserManager.
 */
package app.core;

/**
 * Sets the injected user manager of the saved collections screen (CollectionsFragment2).
 */
public final class SavedCollectionsFragmentInjection {
    private SavedCollectionsFragmentInjection() {
    }

    public static void injectUserManager(CollectionsFragment2 fragment, UserManager userManager) {
        fragment.baseUserManager = userManager;
    }
}
