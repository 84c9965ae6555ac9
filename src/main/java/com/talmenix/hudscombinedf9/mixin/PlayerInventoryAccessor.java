package com.talmenix.hudscombinedf9.mixin;

import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin accessor that reads the inventory's selected-slot field.
 */
@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {
  // Exposes the currently-selected hotbar slot for detecting player interaction.
  @Accessor("field_7545")
  int getSelectedSlot();
}
