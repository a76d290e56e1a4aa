package com.miririx.common.constants;

/**
 * General constants for DB
 */
public class DBConstants
{
    /**
     * Shared name of the identifier column, kept in one place.
     */
    public static final String COLUMN_ID = "id";
}
