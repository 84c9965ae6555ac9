package com.talmenix.hudscombinedf9.client;

import net.fabricmc.api.ClientModInitializer;

public final class HudsCombinedClient implements ClientModInitializer {

  /**
   * Runs once at client start; init itself is guarded against repeats.
   */
  @Override
  public void onInitializeClient() {
    // Register the mode toggle key and its tick handler.
    KeybindsRegister.init();
  }
}
