package app.core

/**
 * A field that Gson neither writes nor reads (the app's Gson skips fields marked with it).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonSkip
