// Stand-in for Fabric API's key binding helper: hands the binding to the stand-in game's keyboard.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
  private KeyBindingHelper() {}

  public static class_304 registerKeyBinding(class_304 binding) {
    // No duplicate check here; Fabric throws on a repeated binding.
    class_304.KEYBOARD.add(binding);
    return binding;
  }
}
