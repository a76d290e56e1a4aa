package app.core

/**
 * Marks a class as a JSON:API document or resource model read by Gson.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonApiModel
