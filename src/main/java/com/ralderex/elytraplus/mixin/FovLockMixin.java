/*
 * Makes class_742's method_3118 return a fixed 1.0f while the fov-lock flag is on and method_6128
 * is true, cancelling the original method; otherwise it runs unchanged.
 */
package com.ralderex.elytraplus.mixin;

import com.ralderex.elytraplus.ElytraPlusClient;

import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public class FovLockMixin {

    @Inject(method = "method_3118", at = @At("HEAD"), cancellable = true)
    private void elytraplus$lockFov(boolean cinematicCamera, float tickDelta, CallbackInfoReturnable<Float> cir) {
        // The cast through Object gives access to the instance this mixin is merged into.
        class_742 self = (class_742) (Object) this;
        if (ElytraPlusClient.CONFIG.enableFovLock && self.method_6128()) {
            cir.setReturnValue(1.0f);
        }
    }
}
