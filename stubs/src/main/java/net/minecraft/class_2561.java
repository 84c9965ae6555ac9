// Stand-in for Minecraft text: a translation key with arguments and a colour, shown through the
// language files of the mods.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
  static final Map<String, String> LANGUAGE = new HashMap<>();
  private final String key;
  private final Object[] args;
  private class_124 colour;

  private class_2561(String key, Object[] args) {
    this.key = key;
    this.args = args;
  }

  public static class_2561 method_43471(String key) {
    return new class_2561(key, new Object[0]);
  }

  public static class_2561 method_43469(String key, Object... args) {
    return new class_2561(key, args);
  }

  public class_2561 method_27692(class_124 colour) {
    this.colour = colour;
    return this;
  }

  /**
   * Minecraft's toString gives a debug form; this gives the translated text.
   */
  @Override
  public String toString() {
    String text = String.format(LANGUAGE.getOrDefault(key, key), Arrays.stream(args).map(String::valueOf).toArray());
    return colour == null ? text : text + " (" + colour.colour + ")";
  }
}
