/*
 * Integer identifiers for array resources, including a colour list and nine custom category lists,
 * valued consecutively in declaration order.
 */
package com.xm.bk.category;

public final class R$array {
  public static final int category_color_list = 2130903040;

  public static final int custom_category_entertainment = 2130903041;

  public static final int custom_category_favor = 2130903042;

  public static final int custom_category_food = 2130903043;

  public static final int custom_category_house = 2130903044;

  public static final int custom_category_medical = 2130903045;

  public static final int custom_category_other = 2130903046;

  public static final int custom_category_shopping = 2130903047;

  public static final int custom_category_study = 2130903048;

  public static final int custom_category_traffic = 2130903049;

  /**
   * Private constructor keeps this a constants-only holder.
   */
  private R$array() {
  }
}
