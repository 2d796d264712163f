/*
 * Rolls the camera while the player flies: after method_19321 finishes, it rotates the quaternion
 * from method_23767 about its local Z axis by the interpolated roll from ElytraRollHelper. Nothing
 * happens if the config flag is off, the focused entity is not a class_746, method_6128 is false,
 * or the roll is exactly zero.
 */
package com.ralderex.elytraplus.mixin;

import com.ralderex.elytraplus.ElytraPlusClient;
import com.ralderex.elytraplus.ElytraRollHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_4184;
import net.minecraft.class_746;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public class CameraRollMixin {

    /**
     * Mixin binds this declaration to the target's own method_23767, so the body runs only if the
     * mixin fails to apply.
     */
    @Shadow
    public Quaternionf method_23767() {
        throw new AssertionError();
    }

    @Inject(method = "method_19321", at = @At("TAIL"))
    private void elytraplus$applyRoll(
            class_1937 area, class_1297 focusedEntity,
            boolean thirdPerson, boolean inverseView, float tickDelta,
            CallbackInfo ci
    ) {
        if (!ElytraPlusClient.CONFIG.enableCameraRoll) return;
        if (!(focusedEntity instanceof class_746 player)) return;
        if (!player.method_6128()) return;

        float roll = ElytraRollHelper.getInterpolatedRoll(tickDelta);
        if (roll == 0f) return;

        // The roll is in degrees and rotateLocalZ takes radians, so 15 becomes about 0.262.
        this.method_23767().rotateLocalZ((float) Math.toRadians(roll));
    }
}
