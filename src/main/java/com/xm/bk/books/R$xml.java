/*
 * Maps each XML resource of the package to an int ID with type byte 0x15, for code that refers to
 * those XML files by constant rather than by name. Values rise from 0x7f150000 in alphabetical
 * order of name, and a private constructor keeps the class from being instantiated.
 */
package com.xm.bk.books;

public final class R$xml {
  public static final int bd_file_paths = 0x7f150000;

  public static final int beizi_file_path = 0x7f150001;

  public static final int file_paths = 0x7f150002;

  public static final int filepath = 0x7f150003;

  public static final int gdt_file_path = 0x7f150004;

  public static final int ksad_file_paths = 0x7f150006;

  public static final int meishu_bd_file_path = 0x7f150007;

  public static final int meishu_csj_file_path = 0x7f150008;

  public static final int meishu_file_path = 0x7f150009;

  public static final int mobad_file_paths = 0x7f15000a;

  public static final int mobad_provider_path = 0x7f15000b;

  public static final int network_security_config = 0x7f15000c;

  public static final int sceneadsdk_path = 0x7f15000d;

  public static final int standalone_badge = 0x7f15000e;

  public static final int standalone_badge_gravity_bottom_end = 0x7f15000f;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150010;

  public static final int standalone_badge_gravity_top_start = 0x7f150011;

  public static final int standalone_badge_offset = 0x7f150012;

  public static final int tt_file_paths = 0x7f150013;

  public static final int util_code_provider_paths = 0x7f150014;

  /**
   * Takes 0x7f150015, entry index 21, the highest value here; a constant added later must not
   * reuse any value above.
   */
  public static final int wallpaper = 0x7f150015;

  private R$xml() {
  }
}
