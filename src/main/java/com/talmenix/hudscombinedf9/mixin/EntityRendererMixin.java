/*
 * Forces a boolean entity check to return false for the local player while the current mode hides
 * self in third person. Other entities, and the local player in any other perspective, keep the
 * method's original result.
 */
package com.talmenix.hudscombinedf9.mixin;

import com.talmenix.hudscombinedf9.CrosshairOnlyState;
import com.talmenix.hudscombinedf9.ModeConfig;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_4604;
import net.minecraft.class_746;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
abstract class EntityRendererMixin {

  @Inject(method = "method_3933(Lnet/minecraft/class_1297;Lnet/minecraft/class_4604;DDD)Z", at = @At("HEAD"), cancellable = true, require = 0)
  private void hc9$maybeSkipLocalPlayer(class_1297 entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {
    // A cheap early exit; hideSelfInThirdPerson would also yield false here, since OFF sets no
    // flags.
    if (CrosshairOnlyState.mode() == ModeConfig.Mode.OFF) return;

    // Only affect the local player in F5 perspectives.
    if (!(entity instanceof class_746)) return;

    class_310 mc = class_310.method_1551();
    // The identity test limits the override to the exact player object the client holds, beyond
    // the type check above.
    boolean isLocal = mc != null && mc.field_1724 != null && entity == mc.field_1724;
    if (isLocal && CrosshairOnlyState.hideSelfInThirdPerson()) {
      // Do not render the local player (self) in third-person perspectives.
      cir.setReturnValue(false);
    }
  }
}
