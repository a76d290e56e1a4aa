/*
 * Each get reads the map from view-model class to provider and wraps it in a new ViewModelFactory.
 * The map is read at that moment, so the factory holds the bindings its provider gives then.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provides the view-model factory the screens are injected with, over the view-model map.
 */
public final class InjectingViewModelFactoryFactory implements Provider<ViewModelFactory> {
    public final Provider<Map<Class<?>, Provider<ViewModel>>> viewModels;

    public InjectingViewModelFactoryFactory(Provider<Map<Class<?>, Provider<ViewModel>>> viewModels) {
        this.viewModels = viewModels;
    }

    public static InjectingViewModelFactoryFactory create(Provider<Map<Class<?>, Provider<ViewModel>>> viewModels) {
        return new InjectingViewModelFactoryFactory(viewModels);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(viewModels.get());
    }
}
