// Stand-in for the Minecraft in-game HUD: each piece draws its part name into the draw context.
package net.minecraft;

public class class_329 {
  private final class_338 chat = new class_338();
  private final class_337 bossBars = new class_337();

  public class_338 method_1743() {
    return chat;
  }

  /**
   * Draws only these four pieces, in this order; Minecraft's HUD render draws many more layers.
   */
  void render(class_332 ctx, class_9779 tickCounter) {
    method_1736(ctx, tickCounter);
    method_55805(ctx, tickCounter);
    method_55800(ctx, tickCounter);
    bossBars.method_1796(ctx);
  }

  private void method_1736(class_332 ctx, class_9779 tickCounter) {
    ctx.draw("crosshair");
  }

  private void method_55805(class_332 ctx, class_9779 tickCounter) {
    method_1759(ctx, tickCounter);
    if (method_70840()) ctx.draw("experience");
    method_1749(ctx);
  }

  private void method_1759(class_332 ctx, class_9779 tickCounter) {
    ctx.draw("hotbar");
  }

  private boolean method_70840() {
    return true;
  }

  private void method_1749(class_332 ctx) {
    ctx.draw("tooltip");
  }

  private void method_55800(class_332 ctx, class_9779 tickCounter) {
    ctx.draw("overlay");
  }
}
