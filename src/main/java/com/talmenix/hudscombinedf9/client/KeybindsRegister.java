package com.talmenix.hudscombinedf9.client;

import com.talmenix.hudscombinedf9.CrosshairOnlyState;
import com.talmenix.hudscombinedf9.ModeConfig;
import com.talmenix.hudscombinedf9.mixin.PlayerInventoryAccessor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1661;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class KeybindsRegister {

  private static class_304 TOGGLE;
  private static boolean INITIALISED;

  // Track the last slot we observed so we can detect hotbar selection activity.
  private static int lastHotbarSlot = -1;
  private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("hudscombinedf9", "general"));

  private KeybindsRegister() {}

  /**
   * Synchronized with the flag so a second call cannot register the key or tick handler twice.
   */
  public static synchronized void init() {
    if (INITIALISED) return;
    INITIALISED = true;

    TOGGLE = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.hudscombinedf9.toggle_mode",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_PAGE_UP,
        CATEGORY));

    // If for some reason registration didn't occur, avoid NPE.
    if (TOGGLE == null) return;

    // Runs every client tick: handles the toggle key, then tracks hotbar slot changes.
    ClientTickEvents.END_CLIENT_TICK.register(client -> {
      if (TOGGLE == null) return;

      // Advance to the next mode when the toggle key was pressed.
      if (TOGGLE.method_1436()) {
        CrosshairOnlyState.nextModeInstant();
      }

      // Detect hotbar selection change by player (mouse scroll or number keys):
      var mode = CrosshairOnlyState.mode();
      // Resetting the baseline to -1 makes the first slot seen later count as a change.
      if (client == null || client.field_1724 == null || client.field_1705 == null) {
        lastHotbarSlot = -1;
        return;
      }

      // Only Modes 1 and 2 track slot changes; the baseline is cleared in the others.
      if (mode == ModeConfig.Mode.OFF || mode == ModeConfig.Mode.MODE3) {
        lastHotbarSlot = -1;
        return;
      }

      // Right after a mode change, don't update the baseline or treat slot changes
      // as a player interaction.
      if (CrosshairOnlyState.suppressHotbarOverlayNow()) return;

      var player = client.field_1724;
      var inv = player.method_31548();
      int hotbarSize = class_1661.method_7368();
      int currentSlot = ((PlayerInventoryAccessor) inv).getSelectedSlot();
      // An invalid slot resets the baseline instead of recording activity.
      if (currentSlot < 0 || currentSlot >= hotbarSize) {
        lastHotbarSlot = -1;
        return;
      }

      // Any change, including the first reading after a reset, opens the Mode 2 reveal window.
      if (currentSlot != lastHotbarSlot) {
        lastHotbarSlot = currentSlot;
        CrosshairOnlyState.notifyHotbarActivity();
      }
    });
  }
}
