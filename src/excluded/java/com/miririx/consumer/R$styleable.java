/*
 * Lists the attribute IDs that RecentMediaItemsView reads, with index constants into that array.
 */
package com.miririx.consumer;

public final class R$styleable {
    public static int[] RecentMediaItemsView = {2130968620, 2130969102, 2130969366, 2130970169};
    public static int RecentMediaItemsView_action_text = 0;
    public static int RecentMediaItemsView_empty_message = 1;
    public static int RecentMediaItemsView_itemsType = 2;
    /**
     * Index 3 selects 2130970169, which equals R$attr.title.
     */
    public static int RecentMediaItemsView_title = 3;
}
