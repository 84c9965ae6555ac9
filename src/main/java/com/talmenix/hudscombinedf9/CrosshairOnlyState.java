package com.talmenix.hudscombinedf9;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5498;

/**
 * Holds the current HUD mode and activity timestamps as static state read by the tick handler and
 * the render mixins.
 */
public final class CrosshairOnlyState {
  private static ModeConfig.Mode mode = ModeConfig.Mode.OFF;
  private static long lastHotbarActivityMs = 0L;

  private static final long MODE2_REVEAL_MS = 3_000L;
  private static long lastModeChangeMs = 0L;
  private static final long MODE_MESSAGE_SUPPRESS_MS = 1_000L;

  private CrosshairOnlyState() {}

  public static ModeConfig.Mode mode() {
    return mode;
  }

  /**
   * True for 1s after a mode switch; during that window the tick handler ignores slot changes.
   */
  public static boolean suppressHotbarOverlayNow() {
    return (System.currentTimeMillis() - lastModeChangeMs) < MODE_MESSAGE_SUPPRESS_MS;
  }

  /**
   * Cycles OFF -> MODE1 -> MODE2 -> MODE3 -> OFF, so four presses return to the start.
   */
  public static void nextModeInstant() {
    mode = switch (mode) {
      case OFF -> ModeConfig.Mode.MODE1;
      case MODE1 -> ModeConfig.Mode.MODE2;
      case MODE2 -> ModeConfig.Mode.MODE3;
      case MODE3 -> ModeConfig.Mode.OFF;
    };

    // Record the change time so slot changes right after a mode switch are not
    // treated as player hotbar activity.
    lastModeChangeMs = System.currentTimeMillis();
    // Marking activity here opens the Mode 2 reveal window straight away, so the hotbar shows
    // briefly on entering Mode 2.
    notifyHotbarActivity();

    // Announce the new mode in chat (not when switching back to OFF).
    class_310 mc = class_310.method_1551();
    // Every link is null-checked because the key can be pressed before the HUD and its chat
    // component exist.
    if (mc != null && mc.field_1705 != null && mc.field_1705.method_1743() != null
        && mode != ModeConfig.Mode.OFF) {
      class_124 colour = switch (mode) {
        case OFF -> class_124.field_1068;
        case MODE1 -> class_124.field_1060;
        case MODE2 -> class_124.field_1075;
        case MODE3 -> class_124.field_1076;
      };
      class_2561 modeText = class_2561.method_43471(ModeConfig.i18nKey(mode)).method_27692(colour);
      class_2561 message = class_2561.method_43469("hudscombinedf9.overlay", modeText);

      mc.field_1705.method_1743().method_1812(message);
    }
  }

  /**
   * In Mode 2 a recent hotbar activity overrides the hide flag for 3s.
   */
  public static boolean hideHotbar() {
    // Mode 2 reveals the hotbar for a short window after hotbar activity.
    if (mode == ModeConfig.Mode.MODE2) {
      if (mode2HudRevealActive()) return false;
      return ModeConfig.flags(mode).hideHotbar;
    }

    // For all other modes, honour the flag normally.
    return ModeConfig.flags(mode).hideHotbar;
  }

  public static boolean hideExperienceStuff() {
    // For Mode 2 we treat the experience bar like the hotbar: show it for 3s after activity.
    if (mode == ModeConfig.Mode.MODE2) {
      if (mode2HudRevealActive()) return false;
      return ModeConfig.flags(mode).hideExperience;
    }

    return ModeConfig.flags(mode).hideExperience;
  }

  public static boolean hideBossBars() {
    return ModeConfig.flags(mode).hideBossBars;
  }

  /**
   * Returns true only when the mode flag is set and the camera is in one of the two third-person
   * perspectives.
   */
  public static boolean hideSelfInThirdPerson() {
    if (!ModeConfig.flags(mode).hideSelfThirdPerson) return false;
    class_310 mc = class_310.method_1551();
    if (mc == null) return false;
    class_5498 perspective = mc.field_1690.method_31044();
    return perspective == class_5498.field_26665
        || perspective == class_5498.field_26666;
  }

  public static void notifyHotbarActivity() {
    lastHotbarActivityMs = System.currentTimeMillis();
  }

  /**
   * The zero check keeps the window closed until activity has been recorded at least once.
   */
  public static boolean mode2HudRevealActive() {
    if (mode != ModeConfig.Mode.MODE2) return false;
    if (lastHotbarActivityMs == 0L) return false;
    return (System.currentTimeMillis() - lastHotbarActivityMs) < MODE2_REVEAL_MS;
  }

  public static int overallHotbarTint() {
    // ARGB with a low alpha so the hotbar stays faded.
    return 0x2200FF66;
  }

  /**
   * One ARGB colour per hotbar slot, nine entries in all.
   */
  private static final int[] SLOT_TINTS = new int[] {
      0xFFFA0000,
      0xFFFA8E00,
      0xFFFAD900,
      0xFF00FA11,
      0xFF941B00,
      0xFF00EEFF,
      0xFF0040FF,
      0xFFAA00FF,
      0xFFFF00B3,
  };

  public static int slotTint(int slot) {
    // Out-of-range slots get 0, a fully transparent colour.
    if (slot < 0 || slot >= SLOT_TINTS.length) return 0;
    return SLOT_TINTS[slot];
  }
}
