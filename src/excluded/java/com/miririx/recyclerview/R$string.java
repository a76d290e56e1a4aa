/*
 * Static integer resource id for one string shown on a load failure.
 */
package com.miririx.recyclerview;

public final class R$string {
  public static int paginating_recycler_view_load_failed_message = 2131952590;
}
