/*
 * Static integer resource ids for the recyclerview package's item layouts, one field per layout
 * name.
 */
package com.miririx.recyclerview;

public final class R$layout {
  public static int item_checkbox = 2131558528;

  public static int item_error_view_footer = 2131558535;

  public static int item_loading_view_footer = 2131558545;

  public static int item_radio_button = 2131558557;
}
