package com.miririx.ui.models

/**
 * One of the signed-in user's collections (folders) as the screens and analytics name it.
 */
data class MyCollection(val id: String, val name: String?)
