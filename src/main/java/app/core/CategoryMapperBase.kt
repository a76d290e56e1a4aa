package app.core

/**
 * What CategoryMapper stands on: it adds no members of its own.
 */
abstract class CategoryMapperBase
