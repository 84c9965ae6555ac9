// Stand-in for the Minecraft draw context: records each part drawn with its vertical offset.
package net.minecraft;

import org.joml.Matrix3x2fStack;

public class class_332 {
  private final Matrix3x2fStack matrices = new Matrix3x2fStack();
  final StringBuilder parts = new StringBuilder();

  public Matrix3x2fStack method_51448() {
    return matrices;
  }

  void draw(String part) {
    parts.append(' ').append(part).append('@').append(Math.round(matrices.m21()));
  }
}
