/*
 * Static integer resource ids for the recyclerview package's views, one field per id name.
 */
package com.miririx.recyclerview;

public final class R$id {
  public static int btn_retry = 2131361933;

  public static int cb_option = 2131361947;

  public static int shutterstock_recyclerview_item_click_support = 2131362559;

  public static int shutterstock_recyclerview_item_selection_support = 2131362560;

  public static int tv_error = 2131362717;
}
