/*
 * Declares one mutable public static int field named earnings_view_types.
 */
package com.miririx.api;

public final class R$array {
	public static int earnings_view_types = 2130903041;
}
