/*
 * Injects a UserManager into a collections fragment's field.
 */
package app.core;

public abstract class SessionBinder {
    public static void bind(CollectionsFragment2 fragment, UserManager userManager) {
        fragment.baseUserManager = userManager;
    }
}
