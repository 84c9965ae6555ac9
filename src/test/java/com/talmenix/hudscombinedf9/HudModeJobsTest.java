package com.talmenix.hudscombinedf9;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Each job through the stand-in game, started as the README starts it, with typed commands. */
class HudModeJobsTest {
  /**
   * The one line the game prints for the single registered binding, built by class_304.toString;
   * the code here is the number that the "key 266" commands press.
   */
  private static final String KEYS = "key binding: key.hudscombinedf9.toggle_mode \"Toggle HUD mode\" code 266,"
      + " category key.category.hudscombinedf9.general \"HUDs Combined\"";
  private static final String MODE1 = "chat: HUD mode: Mode 1 (green)";
  private static final String MODE2 = "chat: HUD mode: Mode 2 (aqua)";
  private static final String MODE3 = "chat: HUD mode: Mode 3 (light purple)";
  /**
   * Expected frame with nothing hidden: all six parts at offset 0, and first person because no
   * test has sent a view command before it.
   */
  private static final String FULL_HUD =
      "frame: crosshair@0 hotbar@0 experience@0 tooltip@0 overlay@0 bossbar@0 | player first person";
  private static final String MODE2_HIDDEN = "frame: crosshair@0 overlay@38 | player first person";

  /** Runs the game with the commands on standard input and returns what it printed, Mixin's log left out. */
  private static List<String> play(String... commands) throws Exception {
    // trim drops the trailing newline of the file, which would otherwise end up inside the last
    // class-path entry.
    String classPath = "target/classes" + File.pathSeparator + Files.readString(Path.of("target/classpath.txt")).trim();
    // Starts java from the same JDK that runs the tests, found through java.home.
    Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", classPath, "net.fabricmc.loader.StandInLoader")
        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
    // Closing the writer closes the game's standard input, so its readLine loop gets null and the
    // process can exit; without this, readAllBytes below would wait forever.
    try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
      for (String command : commands) in.write(command + "\n");
    }
    // All output is read before waitFor, so the child can never block on a full output pipe while
    // the test waits for it to exit.
    List<String> out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
        .lines().filter(line -> !line.startsWith("[")).toList();
    // A non-zero exit, such as an exception escaping the game, fails the test even when the
    // printed lines matched.
    assertEquals(0, game.waitFor());
    return out;
  }

  @Test
  void j1ListsTheToggleKey() throws Exception {
    assertEquals(List.of(KEYS), play());
  }

  @Test
  void j2FourPressesAnnounceEachModeAndReturnToOff() throws Exception {
    // Four presses give three chat lines and then the full HUD, so the step back to off announces
    // nothing.
    assertEquals(List.of(KEYS, MODE1, MODE2, MODE3, FULL_HUD),
        play("key 266", "key 266", "key 266", "key 266", "frame"));
  }

  @Test
  void j3SlotChangeRevealsTheMode2HudAndBadSlotIsRefused() throws Exception {
    assertEquals(List.of(KEYS, MODE1, MODE2, MODE2_HIDDEN,
            "frame: crosshair@0 hotbar@0 experience@0 tooltip@0 overlay@38 bossbar@0 | player first person"),
        play("key 266", "wait 1100", "key 266", "wait 3100", "slot 12", "frame", "slot 3", "frame"));
  }

  @Test
  void j4Mode1HidesHotbarAndMovesHudDownOutsideScreens() throws Exception {
    // Outside a screen, mode 1 drops the hotbar and draws experience, tooltip and overlay 20
    // lower; with a screen open, every part is back at 0.
    assertEquals(List.of(KEYS, MODE1,
            "frame: crosshair@0 experience@20 tooltip@20 overlay@20 bossbar@0 | player first person",
            "frame: crosshair@0 experience@0 tooltip@0 overlay@0 bossbar@0 | player first person"),
        play("key 266", "frame", "screen open", "frame"));
  }

  @Test
  void j5Mode2OutsideTheWindowHidesAllButCrosshairAndOverlay() throws Exception {
    assertEquals(List.of(KEYS, MODE1, MODE2, MODE2_HIDDEN),
        play("key 266", "wait 1100", "key 266", "wait 3100", "frame"));
  }

  @Test
  void j6Mode3DrawsOnlyTheOverlayAndHidesSelfInThirdPerson() throws Exception {
    // Both third-person views hide the player in mode 3. After the fourth press the view is still
    // front, and the player is drawn again.
    assertEquals(List.of(KEYS, MODE1, MODE2, MODE3,
            "frame: overlay@0 | player first person",
            "frame: overlay@0 | player not drawn",
            "frame: overlay@0 | player not drawn",
            "frame: crosshair@0 hotbar@0 experience@0 tooltip@0 overlay@0 bossbar@0 | player drawn"),
        play("key 266", "key 266", "key 266", "frame", "view back", "frame", "view front", "frame",
            "key 266", "frame"));
  }

  @Test
  void j7OffDrawsEveryPartInPlace() throws Exception {
    assertEquals(List.of(KEYS, FULL_HUD), play("frame"));
  }
}
