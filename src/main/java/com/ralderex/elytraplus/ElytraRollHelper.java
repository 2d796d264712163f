package com.ralderex.elytraplus;

import net.minecraft.class_3532;
import net.minecraft.class_746;

/**
 * State is static, so it tracks one player. tick must run once per client tick for
 * getInterpolatedRoll to span exactly one tick.
 */
public final class ElytraRollHelper {

    private static float targetRoll = 0f;
    private static float currentRoll = 0f;
    private static float prevRoll = 0f;
    private static float prevYaw = 0f;
    private static boolean firstTick = true;

    private ElytraRollHelper() {}

    /** Вызывается раз в тик (client END). */
    public static void tick(class_746 p) {
        // Saved before any change so getInterpolatedRoll blends from last tick's value.
        prevRoll = currentRoll;

        if (!p.method_6128()) {
            // Не в полёте — плавно в 0 и сброс состояния
            currentRoll = class_3532.method_16439(0.1f, currentRoll, 0f);
            targetRoll  = 0f;
            prevYaw     = p.method_36454();
            firstTick   = true;
            return;
        }

        // The first flying tick only seeds the yaw and snaps roll to zero, so no roll comes from a
        // stale yaw.
        if (firstTick) {
            prevYaw = p.method_36454();
            currentRoll = 0f;
            prevRoll = 0f;
            firstTick = false;
            return;
        }

        // Yaw delta в диапазон [-180; 180]
        float yawDelta = p.method_36454() - prevYaw;
        while (yawDelta > 180f)  yawDelta -= 360f;
        while (yawDelta < -180f) yawDelta += 360f;

        // эффект: крутим камеру против поворота, с клампом
        targetRoll = class_3532.method_15363(-yawDelta * 2.5f, -15f, 15f);

        // Инерция: медленно сводим к цели
        currentRoll = class_3532.method_16439(0.05f, currentRoll, targetRoll);

        // Updated after the roll so the next tick measures only its own turn. With the factor 2.5,
        // a 4-degree turn targets -10 and an 8-degree turn hits the -15 clamp.
        prevYaw = p.method_36454();
    }

    /** Интерполированный ролл между тиками. */
    public static float getInterpolatedRoll(float tickDelta) {
        return class_3532.method_16439(tickDelta, prevRoll, currentRoll);
    }
}
