// Stand-in for the Minecraft text colours that the mod uses.
package net.minecraft;

public enum class_124 {
  field_1068("white"),
  field_1060("green"),
  field_1075("aqua"),
  field_1076("light purple");

  final String colour;

  class_124(String colour) {
    this.colour = colour;
  }
}
