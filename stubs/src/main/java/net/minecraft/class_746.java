// Stand-in for the Minecraft local player.
package net.minecraft;

public class class_746 extends class_1297 {
  private final class_1661 inventory = new class_1661();

  public class_1661 method_31548() {
    return inventory;
  }
}
