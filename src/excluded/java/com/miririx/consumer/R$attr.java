/*
 * Declares IDs of four custom attributes, listed again in R$styleable.
 */
package com.miririx.consumer;

public final class R$attr {
    public static int action_text = 2130968620;
    public static int empty_message = 2130969102;
    public static int itemsType = 2130969366;
    public static int title = 2130970169;
}
