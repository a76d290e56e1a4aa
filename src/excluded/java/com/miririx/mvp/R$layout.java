/*
 * Static integer resource id for the mvp package's single layout.
 */
package com.miririx.mvp;

public final class R$layout {
  public static int mvp_state_view_dialog_ui = 2131558644;
}
