// Stand-in for the Minecraft boss bar HUD.
package net.minecraft;

public class class_337 {
  public void method_1796(class_332 ctx) {
    ctx.draw("bossbar");
  }
}
