/*
 * Defines the four display modes and, for each, a fixed set of hide flags and a translation key.
 * The sets only grow from OFF to MODE3: each mode hides everything the previous one did, plus
 * more.
 */
package com.talmenix.hudscombinedf9;

public final class ModeConfig {
  private ModeConfig() {}

  public enum Mode {
    OFF,
    MODE1,
    MODE2,
    MODE3
  }

  /**
   * Immutable once built; constructor argument order is hotbar, experience, boss bars, then self
   * in third person.
   */
  public static final class Flags {
    public final boolean hideHotbar;
    public final boolean hideExperience;
    public final boolean hideBossBars;
    public final boolean hideSelfThirdPerson;

    public Flags(
        boolean hideHotbar,
        boolean hideExperience,
        boolean hideBossBars,
        boolean hideSelfThirdPerson) {
      this.hideHotbar = hideHotbar;
      this.hideExperience = hideExperience;
      this.hideBossBars = hideBossBars;
      this.hideSelfThirdPerson = hideSelfThirdPerson;
    }
  }

  private static final Flags OFF_FLAGS = new Flags(false, false, false, false);
  // Mode 1: hotbar removed; everything else shown as normal
  private static final Flags MODE1_FLAGS = new Flags(true, false, false, false);
  // Mode 2: hotbar and experience removed
  private static final Flags MODE2_FLAGS = new Flags(true, true, false, false);
  // Mode 3: everything removed + self hidden in third person
  private static final Flags MODE3_FLAGS = new Flags(true, true, true, true);

  /**
   * Returns one shared instance per mode. The switch has no default, so a new Mode constant will
   * not compile until it gets a case; a null mode throws NullPointerException.
   */
  public static Flags flags(Mode m) {
    return switch (m) {
      case OFF -> OFF_FLAGS;
      case MODE1 -> MODE1_FLAGS;
      case MODE2 -> MODE2_FLAGS;
      case MODE3 -> MODE3_FLAGS;
    };
  }

  public static String i18nKey(Mode m) {
    return switch (m) {
      case OFF -> "hudscombinedf9.mode.off";
      case MODE1 -> "hudscombinedf9.mode.mode1";
      case MODE2 -> "hudscombinedf9.mode.mode2";
      case MODE3 -> "hudscombinedf9.mode.mode3";
    };
  }
}
