/*
 * Adds no members of its own; it only gives this injector and its factory their own types.
 */
package app.core

/**
 * The injector of an UpdateUserWorker (see UpdateUserWorkerInjection for its members).
 */
interface UpdateUserWorkerInjector : Injector {
    interface Factory : InjectorFactory
}
