/*
 * Lists ethnicity values, each with a numeric id and a snake_case name, with lookups by either
 * one. It carries no JSON name annotations.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum

public enum class EthnicityEnum(public val id: kotlin.Int, private val displayName: String) : NamedEnum {

	AFRICAN(0, "african"),
	AFRICAN_AMERICAN(1, "african_american"),
	BLACK(2, "black"),
	BRAZILIAN(3, "brazilian"),
	CHINESE(4, "chinese"),
	CAUCASIAN(5, "caucasian"),
	EAST_ASIAN(6, "east_asian"),
	HISPANIC(7, "hispanic"),
	JAPANESE(8, "japanese"),
	MIDDLE_EASTERN(9, "middle_eastern"),
	NATIVE_AMERICAN(10, "native_american"),
	PACIFIC_ISLANDER(11, "pacific_islander"),
	SOUTH_ASIAN(12, "south_asian"),
	SOUTHEAST_ASIAN(13, "southeast_asian"),
	OTHER(14, "other");

	override fun getName(): String {
		return displayName
	}

	companion object {

		@JvmStatic
		public fun fromId(id: Int): EthnicityEnum? {
			// Ids run 0 to 14 in declaration order, so fromId(5) gives CAUCASIAN and fromId(15)
			// gives null.
			return values().find { it.id == id }
		}

		@JvmStatic
		public fun fromName(name: String?): EthnicityEnum? {
			// Exact match on the snake_case name: "east_asian" works, "East Asian" does not.
			return values().find { it.getName() == name }
		}

	}
}
