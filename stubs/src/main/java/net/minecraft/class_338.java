// Stand-in for the Minecraft chat HUD: prints each message as it arrives.
package net.minecraft;

public class class_338 {
  public void method_1812(class_2561 message) {
    System.out.println("chat: " + message);
  }
}
