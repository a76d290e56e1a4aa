/*
 * Static integer resource ids for the mvp package's state views, one field per id name.
 */
package com.miririx.mvp;

public final class R$id {
  public static int content_view = 2131361986;

  public static int disconnected_view = 2131362028;

  public static int empty_view = 2131362052;

  public static int error_view = 2131362059;

  public static int loading_view = 2131362255;
}
