/*
 * Holds the integer resource identifier of one dimension resource.
 */
package com.miririx.common;

public final class R$dimen {
    public static int activity_title_padding_side = 2131165268;
}
