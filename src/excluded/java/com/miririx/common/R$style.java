/*
 * Holds the integer resource identifiers of the two app theme styles.
 */
package com.miririx.common;

public final class R$style {
    public static int AppBaseTheme = 2132017164;
    public static int AppTheme = 2132017165;
}
