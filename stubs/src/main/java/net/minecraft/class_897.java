// Stand-in for the Minecraft entity renderer: every entity is in view.
package net.minecraft;

public class class_897 {
  public boolean method_3933(class_1297 entity, class_4604 frustum, double x, double y, double z) {
    return true;
  }
}
