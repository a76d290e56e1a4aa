/*
 * Base for view models that list a curated collection's media: subclasses say how to load a
 * collection by id and report item and video ids. The constructor passes its arguments on to
 * FolderCollectionViewModel in a different order, folder repository first.
 */
package app.core

/**
 * The media of a curated collection as a screen lists them, each of which can be saved to one of
 * the user's collections.
 */
abstract class CollectionListBase(
    myCollectionRepository: DamCollectionRepository,
    myFolderRepository: DamFolderRepository,
    myCollectionEventManager: MyCollectionEventManager
) : FolderCollectionViewModel(myFolderRepository, myCollectionRepository, myCollectionEventManager) {

    /**
     * The id of the media item at index.
     */
    abstract fun getItemId(index: Int): String

    abstract fun getVideoIds(): List<String>

    abstract fun loadCollection(collectionId: String)
}
