/*
 * Checks the mode flags and the two time windows in-process, without the game. The tests call the
 * state class directly and use reflection to move its static timestamps into the past, so none of
 * them has to sleep. The state is static and shared by every test in the JVM, so each test moves
 * to the mode it needs instead of assuming a starting mode.
 */
package com.talmenix.hudscombinedf9;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The mode tables and the time windows that the jobs rest on, without the game. */
class ModeRulesTest {

  /**
   * Steps through the cycle until the mode matches; this ends only because every mode can be
   * reached from any other by repeated steps.
   */
  private static void switchTo(ModeConfig.Mode mode) {
    while (CrosshairOnlyState.mode() != mode) CrosshairOnlyState.nextModeInstant();
  }

  /** Moves a timestamp of the state the given number of milliseconds into the past. */
  private static void backdate(String field, long ms) throws Exception {
    Field timestamp = CrosshairOnlyState.class.getDeclaredField(field);
    timestamp.setAccessible(true);
    // setLong with a null target only works because the field is static; for example, backdating
    // by 2900 makes the last event look 2.9 s old.
    timestamp.setLong(null, System.currentTimeMillis() - ms);
  }

  private static List<Boolean> hides(ModeConfig.Mode mode) {
    ModeConfig.Flags flags = ModeConfig.flags(mode);
    // The order is fixed as hotbar, experience, boss bars, own player in third person; the
    // assertions below compare against this order.
    return List.of(flags.hideHotbar, flags.hideExperience, flags.hideBossBars, flags.hideSelfThirdPerson);
  }

  @Test
  void eachModeHidesMoreAndHasATranslatedName() throws Exception {
    assertEquals(List.of(false, false, false, false), hides(ModeConfig.Mode.OFF));
    assertEquals(List.of(true, false, false, false), hides(ModeConfig.Mode.MODE1));
    assertEquals(List.of(true, true, false, false), hides(ModeConfig.Mode.MODE2));
    assertEquals(List.of(true, true, true, true), hides(ModeConfig.Mode.MODE3));
    String language;
    try (InputStream in = getClass().getResourceAsStream("/assets/hudscombinedf9/lang/en_us.json")) {
      language = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    for (ModeConfig.Mode mode : ModeConfig.Mode.values()) {
      // Each mode's translation key has to appear quoted in the language file; the mode name is
      // the failure message.
      assertTrue(language.contains("\"" + ModeConfig.i18nKey(mode) + "\""), mode.name());
    }
  }

  @Test
  void mode2RevealWindowLastsThreeSecondsAndOnlyInMode2() throws Exception {
    switchTo(ModeConfig.Mode.MODE1);
    // Activity in mode 1 opens no reveal, but its timestamp is kept: right after the switch to
    // mode 2 the reveal is active with no new activity.
    CrosshairOnlyState.notifyHotbarActivity();
    assertFalse(CrosshairOnlyState.mode2HudRevealActive());
    assertTrue(CrosshairOnlyState.hideHotbar());

    switchTo(ModeConfig.Mode.MODE2);
    assertTrue(CrosshairOnlyState.mode2HudRevealActive());
    assertFalse(CrosshairOnlyState.hideHotbar());
    assertFalse(CrosshairOnlyState.hideExperienceStuff());

    backdate("lastHotbarActivityMs", 2_900);
    assertTrue(CrosshairOnlyState.mode2HudRevealActive());
    // 2.9 s still reveals and 3.0 s does not, so the window holds only while less than three
    // seconds have passed.
    backdate("lastHotbarActivityMs", 3_000);
    assertFalse(CrosshairOnlyState.mode2HudRevealActive());
    assertTrue(CrosshairOnlyState.hideHotbar());
    assertTrue(CrosshairOnlyState.hideExperienceStuff());
  }

  @Test
  void slotChangesAreIgnoredForOneSecondAfterASwitch() throws Exception {
    // The step sets the mode-change timestamp; suppression holds at 0.9 s and ends at 1.0 s.
    CrosshairOnlyState.nextModeInstant();
    assertTrue(CrosshairOnlyState.suppressHotbarOverlayNow());
    backdate("lastModeChangeMs", 900);
    assertTrue(CrosshairOnlyState.suppressHotbarOverlayNow());
    backdate("lastModeChangeMs", 1_000);
    assertFalse(CrosshairOnlyState.suppressHotbarOverlayNow());
  }
}
