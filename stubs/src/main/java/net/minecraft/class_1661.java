// Stand-in for the Minecraft player inventory: the selected hotbar slot, stored as given.
package net.minecraft;

public class class_1661 {
  int field_7545;

  public static int method_7368() {
    return 9;
  }
}
