/*
 * Maps the single animation resource name to its integer resource ID.
 */
package com.miririx.consumer;

public final class R$anim {
    public static int fade_out_splash = 2130772003;
}
