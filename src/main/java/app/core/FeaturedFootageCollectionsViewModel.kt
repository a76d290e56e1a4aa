/*
 * A RefreshTask whose loadItems returns the list the directors' choices loader fetches, unchanged.
 */
package app.core

/**
 * The featured footage collections: the directors' choices (video collections), as the loader
 * fetches them for Home.
 */
class FeaturedFootageCollectionsViewModel(private val loader: BaseDirectorsChoicesLoader) : RefreshTask() {

    override suspend fun loadItems(): List<Any> = loader.fetchDirectorsChoices()
}
