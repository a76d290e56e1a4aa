/*
 * Builds preferences DataStore instances. The file producer is wrapped in FileValidator, so the
 * extension check runs each time the producer is invoked, and the store from DataStoreFactory is
 * wrapped in DelegatingFlowProvider. storageContext is passed on without a null check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class PreferencesStoreFactory {
    public static final PreferencesStoreFactory instance = new PreferencesStoreFactory();

    public final DataStore create(StorageContext storageContext, List list, CoroutineScope coroutineScope, Provider2 provider2) {
        Intrinsics.checkNotNullParameter(list, "migrations");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(provider2, "produceFile");
        return new DelegatingFlowProvider(DataStoreFactory.INSTANCE.create(PreferencesFile.PREFERENCES, storageContext, list, coroutineScope, new FileValidator(provider2)));
    }
}
