/*
 * Names each loading state of a screen with a string and resolves such a string back to a state,
 * yielding null for a null or unknown string.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

/***
 * Enum for all possible states of a view / screen while loading data.
 */
enum class ViewStateEnum(private val displayName: String) : NamedEnum {
    LOADING("loading"),
    CONTENT("content"),
    ERROR("error"),
    PAGINATION_ERROR("pagination_error"),
    EMPTY("empty"),
    DISCONNECTED("disconnected");

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic fun fromName(name: String?) = findByName(name)

        fun findByName(name: String?): ViewStateEnum? {
            // Snake-case names must match exactly, as in "pagination_error".
            for (ids in values()) if (ids.getName() == name) return ids
            return null
        }
    }
}
