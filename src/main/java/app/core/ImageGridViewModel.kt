package app.core

/**
 * The view model of the image grid (ImageSearchResultsFragment): a ListViewModel of images.
 */
abstract class ImageGridViewModel : ListViewModel()
