/*
 * The component is built against this injector interface. Its Builder takes the application and
 * four other components, build() returns the finished component, and injectApplication fills the
 * application's fields.
 */
package app.core;

import android.app.Application;

import com.miririx.consumer.ConsumerShutterstockApplication;

/**
 * The program's component: built from its five inputs, it injects the application (and through
 * the application's injector every injected activity, fragment, worker and receiver).
 */
public interface ComponentBase extends Injector {

    void injectApplication(ConsumerShutterstockApplication application);

    interface Builder {
        Builder application(Application application);

        Builder userComponent(UserComponent userComponent);

        Builder storageComponent(StorageComponent storageComponent);

        Builder appComponent(ApplicationComponent applicationComponent);

        Builder networkComponent(NetworkComponent networkComponent);

        ComponentBase build();
    }
}
