/*
 * Static methods over the store for the application context, fetched again on every call. load and
 * save block the calling thread until their async operation ends; clear starts the removal and
 * returns without waiting.
 */
package app.core;

import com.miririx.common.models.User;

/**
 * Keeps the current user between runs, encrypted in the app's data store (EncryptedUserStore
 * of the application context). Each call waits for the store.
 */
public final class UserStore {

    private UserStore() {
    }

    public static User load() {
        return store().getUserAsync().join();
    }

    public static void save(User user) {
        store().saveUserAsync(user).join();
    }

    public static void clear() {
        store().removeUserInBackground();
    }

    private static EncryptedUserStore store() {
        return EncryptedUserStore.Companion.getOrCreate(AppContextProvider.getContext());
    }
}
