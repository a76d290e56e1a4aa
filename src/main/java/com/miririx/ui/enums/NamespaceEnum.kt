/*
 * Names the content namespaces an item can belong to and resolves one from its lowercase string.
 * The name parameter is non-null, so Kotlin callers cannot pass null.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class NamespaceEnum(private val displayName: String): NamedEnum {

    SHUTTERSTOCK(
        displayName = "shutterstock"
    ),

    OFFSET(
        displayName = "offset"
    ),

    PREMIUMBEAT(
        displayName = "premiumbeat"
    ),

    BIGSTOCK(
        displayName = "bigstock"
    );

    override fun getName(): String {
        return this.displayName
    }

    companion object {
        @JvmStatic
        fun fromName(name: String): NamespaceEnum? {
            // An unknown string, or one with different letter case, returns null.
            for (e in NamespaceEnum.entries) {
                if (e.getName() == name) {
                    return e
                }
            }
            return null
        }
    }
}
