/*
 * Static integer resource id for one dimension used for footer margins.
 */
package com.miririx.recyclerview;

public final class R$dimen {
  public static int footer_view_margin = 2131165420;
}
