package com.talmenix.hudscombinedf9.mixin;

/**
 * HUD offsets used by the mixins. Positive Y values move elements DOWN.
 */
public final class HudTuning {

  /**
   * Mode 1 offsets for the main HUD and overlay; Mode 2 overlay offset. Positive values move down.
   */
  public static final boolean HC9_M1_OFFSET_MAINHUD = true;
  public static final int HC9_M1_MAINHUD_Y = 20;
  public static final boolean HC9_M1_OFFSET_OVERLAY = true;
  public static final boolean HC9_M2_OFFSET_OVERLAY = true;
  public static final int HC9_M2_OVERLAY_Y = 38;

  private HudTuning() {}
}
