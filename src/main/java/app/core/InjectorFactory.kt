/*
 * create takes the instance whose members the returned Injector will fill.
 */
package app.core

/**
 * Makes the injector of one instance; the component binds one per injected class.
 */
interface InjectorFactory {
    fun create(instance: Any): Injector
}
