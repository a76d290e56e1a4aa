/*
 * Finds an injector factory for an object, first by its exact runtime class and then by that
 * class's name. It builds an injector from the factory and injects the object with it.
 */
package app.core

import javax.inject.Provider

/**
 * Injects an activity, fragment, worker or receiver with the injector the component binds to its
 * class (or its class name).
 */
class DispatchingAndroidInjector<T>(
    private val injectorFactories: Map<Class<*>, Provider<out InjectorFactory>>,
    private val injectorFactoriesByName: Map<String, Provider<out InjectorFactory>> = emptyMap()
) : Injector {

    /**
     * False when no injector is bound to the instance's class.
     */
    fun maybeInject(instance: Any): Boolean {
        // Only the exact class matches: a subclass of a bound class finds nothing unless its own
        // name is in the name map.
        val factory = injectorFactories[instance.javaClass]
            ?: injectorFactoriesByName[instance.javaClass.name]
            ?: return false
        factory.get().create(instance).inject(instance)
        return true
    }

    override fun inject(instance: Any) {
        // Fails with IllegalArgumentException, naming the class, when nothing is bound.
        require(maybeInject(instance)) { "No injector bound for ${instance.javaClass.name}" }
    }
}
