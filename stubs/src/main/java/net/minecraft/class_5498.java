// Stand-in for the Minecraft camera perspective: first person, third person from the back and from the front.
package net.minecraft;

public enum class_5498 {
  field_26664,
  field_26665,
  field_26666
}
