/*
 * Lists age bands, each with a numeric id and a text name, with a lookup by each.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum

public enum class AgeEnum(public val id: kotlin.Int, private val displayName: String) :
	NamedEnum {

	INFANTS(0, "infants"),
	CHILDREN(1, "children"),
	TEENAGERS(2, "teenagers"),
	TWENTIES(3, "20s"),
	THIRTIES(4, "30s"),
	FORTIES(5, "40s"),
	FIFTIES(6, "50s"),
	SIXTIES(7, "60s"),
	OLDER(8, "older");

	override fun getName(): String {
		return displayName
	}

	companion object {

		@JvmStatic
		public fun fromId(id: Int): AgeEnum? {
			// Ids run 0 to 8 in declaration order, so fromId(3) gives TWENTIES and fromId(9) gives
			// null.
			return values().find { it.id == id }
		}

		@JvmStatic
		public fun fromName(name: String?): AgeEnum? {
			return values().find { it.getName() == name }
		}

	}
}
