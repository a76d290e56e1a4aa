/*
 * Holds the single raw resource ID, which openRawResource opens as an unprocessed byte stream.
 */
package com.miririx.consumer;

public final class R$raw {
    public static int onboarding_video = 2131886084;
}
