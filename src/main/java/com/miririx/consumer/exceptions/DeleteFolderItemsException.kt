package com.miririx.consumer.exceptions

import app.core.FolderMediaEntry

/**
 * Items of a collection that could not be deleted, with why.
 */
class DeleteFolderItemsException(val errorCause: Throwable, val items: List<FolderMediaEntry>) : Exception(errorCause)
