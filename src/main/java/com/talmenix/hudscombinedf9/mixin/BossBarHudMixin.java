/*
 * Cancels the targeted HUD draw method at its head according to the mode: OFF and MODE1 draw
 * normally, MODE3 never draws, and MODE2 draws only during the three-second reveal window after
 * hotbar activity.
 */
package com.talmenix.hudscombinedf9.mixin;

import com.talmenix.hudscombinedf9.CrosshairOnlyState;
import com.talmenix.hudscombinedf9.ModeConfig;

import net.minecraft.class_332;
import net.minecraft.class_337;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_337.class)
abstract class BossBarHudMixin {

  /**
   * require = 0 lets loading continue if the target method is absent; the hook then never runs.
   */
  @Inject(method = "method_1796(Lnet/minecraft/class_332;)V", at = @At("HEAD"), cancellable = true, require = 0)
  private void hc9$hideBossBars(class_332 ctx, CallbackInfo ci) {
    var mode = CrosshairOnlyState.mode();
    if (mode == ModeConfig.Mode.OFF) return;

    if (mode == ModeConfig.Mode.MODE3) {
      ci.cancel();
      return;
    }

    if (mode == ModeConfig.Mode.MODE2) {
      if (!CrosshairOnlyState.mode2HudRevealActive()) {
        ci.cancel();
      }
    }
  }
}
