/*
 * Gives each array resource name its own integer ID as a compile-time constant, running one step
 * apart from 2130903040 for category_color_list to 2130903049.
 */
package com.quavafen.template;

public final class R$array {
  /**
   * Blocks instantiation, since the class only holds constants.
   */
  private R$array() {}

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
}
