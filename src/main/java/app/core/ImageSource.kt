/*
 * There are only two values, so no other source can be expressed.
 */
package app.core

/**
 * Where the picture of a search by image comes from.
 */
enum class ImageSource {
    IMAGE_SOURCE_CAMERA,
    IMAGE_SOURCE_GALLERY,
}
