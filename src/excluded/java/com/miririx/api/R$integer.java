package com.miririx.api;

/**
 * Holds a resource id. Read the actual page size through resources rather than using this number.
 */
public final class R$integer {

	/** The default page size for paginated requests. */
	public static int default_per_page = 2131427349;

}
