/*
 * The no-argument extension just passes null, so it applies only to use cases that take Any?.
 */
package app.core

/**
 * One piece of the app's work with its parameters, run from a coroutine by invoking it.
 */
interface UseCase<in P, out R> {
    suspend operator fun invoke(params: P): R
}

/**
 * A use case that takes no parameters.
 */
suspend operator fun <R> UseCase<Any?, R>.invoke(): R = invoke(null)
