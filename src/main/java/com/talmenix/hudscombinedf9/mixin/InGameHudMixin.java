/*
 * Adjusts the in-game HUD by mode through several draw hooks: some cancel at head, one boolean
 * method is forced to false, and two wrap drawing in a vertical translation that is undone at
 * return. Per-instance flags pair each head translation with its undo. Every hook is optional
 * through require = 0 and reads the mode on each call.
 */
package com.talmenix.hudscombinedf9.mixin;

import com.talmenix.hudscombinedf9.CrosshairOnlyState;
import com.talmenix.hudscombinedf9.ModeConfig;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_329.class)
abstract class InGameHudMixin {

  /**
   * Hide the vanilla held-item tooltip in Mode 3, and in Mode 2 while the hotbar is hidden.
   */
  @Inject(method = "method_1749(Lnet/minecraft/class_332;)V", at = @At("HEAD"), cancellable = true, require = 0)
  private void hc9$maybeCancelVanillaHeldItemTooltip(class_332 ctx, CallbackInfo ci) {
    var mode = CrosshairOnlyState.mode();
    if (mode == ModeConfig.Mode.MODE3) {
      ci.cancel();
      return;
    }
    // In MODE2, hideHotbar turns false during the reveal window, so the tooltip appears only while
    // the hotbar itself is shown.
    if (mode == ModeConfig.Mode.MODE2 && CrosshairOnlyState.hideHotbar()) {
      ci.cancel();
    }
  }

  /**
   * Shares its head with the cancel hook below. The offset is applied only in MODE1, where
   * hideExperienceStuff is false, so that cancel never skips the matching RETURN undo.
   */
  @Inject(method = "method_55805(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("HEAD"), require = 0)
  private void hc9$mainHudOffsetHead(class_332 ctx, class_9779 rtc, CallbackInfo ci) {
    var mode = CrosshairOnlyState.mode();
    if (mode == ModeConfig.Mode.OFF) return;
    class_310 mc = class_310.method_1551();
    // Each early exit clears the flag so a value left from an earlier frame cannot trigger an undo
    // at return.
    if (!hc9$isInWorldNoScreen(mc)) {
      hc9$mainHudOffsetApplied = false;
      return;
    }
    if (mode != ModeConfig.Mode.MODE1) {
      hc9$mainHudOffsetApplied = false;
      return;
    }
    if (HudTuning.HC9_M1_MAINHUD_Y == 0) {
      hc9$mainHudOffsetApplied = false;
      return;
    }

    // Translate Y relative to the default HUD position.
    // Negative moves UP, positive moves DOWN.
    ctx.method_51448().translate(0.0F, HudTuning.HC9_M1_MAINHUD_Y);
    hc9$mainHudOffsetApplied = true;
  }

  /**
   * Undoes the head translation by the same constant, e.g. +20 then -20, leaving the matrix as it
   * was for later drawing.
   */
  @Inject(method = "method_55805(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("RETURN"), require = 0)
  private void hc9$mainHudOffsetTail(class_332 ctx, class_9779 rtc, CallbackInfo ci) {
    if (CrosshairOnlyState.mode() == ModeConfig.Mode.OFF) return;
    if (!hc9$mainHudOffsetApplied) return;

    ctx.method_51448().translate(0.0F, -HudTuning.HC9_M1_MAINHUD_Y);
    hc9$mainHudOffsetApplied = false;
  }

  /**
   * The shift depends on the mode: MODE1 reuses the main HUD offset of 20, MODE2 uses 38, and
   * MODE3 gets 0, so it is left in place.
   */
  @Inject(method = "method_55800(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("HEAD"), require = 0)
  private void hc9$overlayHead(class_332 ctx, class_9779 rtc, CallbackInfo ci) {
    var mode = CrosshairOnlyState.mode();
    if (mode == ModeConfig.Mode.OFF) return;

    // Only move the overlay while in a world with no screen open and the game not paused.
    class_310 mc = class_310.method_1551();
    if (!hc9$isInWorldNoScreen(mc)) {
      hc9$overlayOffsetApplied = false;
      return;
    }

    int shift = 0;
    if (mode == ModeConfig.Mode.MODE1) {
      if (HudTuning.HC9_M1_OFFSET_OVERLAY) {
        shift = HudTuning.HC9_M1_MAINHUD_Y;
      }
    } else if (mode == ModeConfig.Mode.MODE2) {
      if (HudTuning.HC9_M2_OFFSET_OVERLAY) {
        shift = HudTuning.HC9_M2_OVERLAY_Y;
      }
    }

    if (shift == 0) {
      hc9$overlayOffsetApplied = false;
      return;
    }

    // Positive moves DOWN (toward offscreen).
    ctx.method_51448().translate(0.0F, shift);
    hc9$overlayOffsetApplied = true;
  }

  @Inject(method = "method_55800(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("RETURN"), require = 0)
  private void hc9$overlayTail(class_332 ctx, class_9779 rtc, CallbackInfo ci) {
    var mode = CrosshairOnlyState.mode();
    if (mode == ModeConfig.Mode.OFF) return;
    // Skipped unless the head hook translated, so a call entered outside a world is not shifted
    // back.
    if (!hc9$overlayOffsetApplied) return;

    // Keep symmetric with overlayHead()
    int shift = 0;
    // The shift is recomputed from the same constants rather than stored, e.g. MODE2 gives 38
    // here, as it did at head.
    if (mode == ModeConfig.Mode.MODE1 && HudTuning.HC9_M1_OFFSET_OVERLAY) {
      shift = HudTuning.HC9_M1_MAINHUD_Y;
    } else if (mode == ModeConfig.Mode.MODE2 && HudTuning.HC9_M2_OFFSET_OVERLAY) {
      shift = HudTuning.HC9_M2_OVERLAY_Y;
    }

    if (shift != 0) {
      ctx.method_51448().translate(0.0F, -shift);
    }
    hc9$overlayOffsetApplied = false;
  }

  @Unique private boolean hc9$mainHudOffsetApplied;
  @Unique private boolean hc9$overlayOffsetApplied;

  /**
   * Hides the hotbar in MODE1 always, in MODE2 except during the reveal window, and in MODE3
   * always.
   */
  @Inject(method = "method_1759(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("HEAD"), cancellable = true, require = 0)
  private void hc9$maybeCancelHotbar(class_332 ctx, class_9779 rtc, CallbackInfo ci) {
    if (CrosshairOnlyState.mode() == ModeConfig.Mode.OFF) return;
    if (CrosshairOnlyState.hideHotbar()) {
      ci.cancel();
    }
  }

  /**
   * hideExperienceStuff is true in MODE3 and in MODE2 outside the reveal window, so the whole
   * method is skipped then.
   */
  @Inject(method = "method_55805(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("HEAD"), cancellable = true, require = 0)
  private void hc9$cancelMainHudForMinimalModes(class_332 ctx, class_9779 rtc, CallbackInfo ci) {
    // Skip the main HUD entirely while experience elements are hidden.
    if (CrosshairOnlyState.mode() == ModeConfig.Mode.OFF) return;
    if (CrosshairOnlyState.hideExperienceStuff()) {
      ci.cancel();
    }
  }

  /**
   * No OFF check is needed here: OFF flags leave hideExperience false, so the original result
   * stands. In MODE2, the original result returns during the reveal window.
   */
  @Inject(method = "method_70840()Z", at = @At("HEAD"), cancellable = true, require = 0)
  private void hc9$maybeHideExperienceBar(CallbackInfoReturnable<Boolean> cir) {
    if (CrosshairOnlyState.hideExperienceStuff()) {
      cir.setReturnValue(false);
    }
  }

  /**
   * Cancels only in MODE3; OFF, MODE1 and MODE2 keep the original draw.
   */
  @Inject(method = "method_1736(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("HEAD"), cancellable = true, require = 0)
  private void hc9$maybeCancelCrosshair(class_332 ctx, class_9779 rtc, CallbackInfo ci) {
    var mode = CrosshairOnlyState.mode();
    if (mode == ModeConfig.Mode.OFF) return;
    if (mode == ModeConfig.Mode.MODE3) {
      ci.cancel();
    }
  }

  // True when a world is loaded, no screen is open and the game is not paused.
  @Unique
  private static boolean hc9$isInWorldNoScreen(class_310 mc) {
    return mc != null && mc.field_1687 != null && mc.field_1724 != null && mc.field_1755 == null && !mc.method_1493();
  }
}
