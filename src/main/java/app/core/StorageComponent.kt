/*
 * Creates and hands out the storage-side objects: preferences and resources are made with the
 * component, and the category repository and file manager are made on first request.
 */
package app.core

import android.app.Application

/**
 * The program's storage component: the user's settings and the app's one-off flags, kept in the
 * default shared preferences.
 */
class StorageComponent(private val application: Application, private val networkComponent: NetworkComponent) {

    private val preferences = ConsumerPreferences(application)

    private val resources = ResourceProvider(application)

    private val categories by lazy { CategoryRepository(application) }

    /**
     * Lazy, so networkComponent's apiService is first read when downloadStorage is called;
     * Kotlin's lazy creates it once, even across threads.
     */
    private val files by lazy { UriFileManager(AssetDownloader(networkComponent.apiService.downloadUrlService), application) }

    fun preferenceStore(): ConsumerPreferences = preferences

    /** The app's strings and resources, what the view models' "preference store" slot takes. */
    fun resourceProvider(): ResourceProvider = resources

    /** Where picked and shared files are saved to and resolved from (search by image). */
    fun downloadStorage(): FileManager = files

    /** The media categories, kept with the app. */
    fun fileStorage(): CategoryListUseCase = categories
}
