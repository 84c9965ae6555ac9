// Stand-in for the Minecraft game client: one local player in a world, the HUD, the options, and an
// open screen that pauses the game. Not the game.
package net.minecraft;

public class class_310 {
  private static class_310 instance;
  public class_329 field_1705 = new class_329();
  public class_746 field_1724 = new class_746();
  public Object field_1687 = new Object();
  public Object field_1755;
  public class_315 field_1690 = new class_315();

  class_310() {
    instance = this;
  }

  public static class_310 method_1551() {
    return instance;
  }

  /**
   * Any screen pauses; Minecraft needs a pausing one in single player.
   */
  public boolean method_1493() {
    return field_1755 != null;
  }

  /** Draws one frame and prints each HUD part with its offset, and whether the own player was drawn. */
  void render() {
    class_332 ctx = new class_332();
    field_1705.render(ctx, new class_9779());
    String self = field_1690.method_31044() == class_5498.field_26664 ? "first person"
        : new class_897().method_3933(field_1724, new class_4604(), 0, 0, 0) ? "drawn" : "not drawn";
    System.out.println("frame:" + ctx.parts + " | player " + self);
  }
}
