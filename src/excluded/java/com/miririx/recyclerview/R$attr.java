/*
 * Static integer resource ids for two list-item style attributes.
 */
package com.miririx.recyclerview;

public final class R$attr {
  public static int checkboxListItemStyle = 2130968793;

  public static int radioButtonListItemStyle = 2130969803;
}
