/*
 * Holds integer identifiers for browser action context menu dimensions.
 */
package androidx.browser;

public final class R$dimen {
    public static int browser_actions_context_menu_max_width = 0x7f070060;
    public static int browser_actions_context_menu_min_padding = 0x7f070061;
}
