// Stand-in for the Minecraft key binding: a press of its key code counts once in method_1436.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
  /** The bindings that the keyboard reaches. */
  public static final List<class_304> KEYBOARD = new ArrayList<>();
  private final String name;
  private final int code;
  private final class_11900 category;
  private int presses;

  /**
   * The input type argument is ignored here; Minecraft combines it with the code to form the bound
   * key.
   */
  public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
    this.name = name;
    this.code = code;
    this.category = category;
  }

  public boolean method_1436() {
    if (presses == 0) return false;
    presses--;
    return true;
  }

  static void press(int code) {
    KEYBOARD.stream().filter(binding -> binding.code == code).forEach(binding -> binding.presses++);
  }

  @Override
  public String toString() {
    String categoryKey = "key.category." + category.id().namespace() + "." + category.id().path();
    return name + " \"" + class_2561.method_43471(name) + "\" code " + code
        + ", category " + categoryKey + " \"" + class_2561.method_43471(categoryKey) + "\"";
  }

  public record class_11900(class_2960 id) {
    public static class_11900 method_74698(class_2960 id) {
      return new class_11900(id);
    }
  }
}
