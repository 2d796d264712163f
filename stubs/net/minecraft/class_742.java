package net.minecraft;

/** Stand-in for the game's client player base, which owns the FOV multiplier. */
public class class_742 extends class_1297 {

    /** Widens with horizontal speed, up to 1.15 at one block a tick. */
    public float method_3118(boolean firstPerson, float fovEffectScale) {
        // firstPerson is ignored here, unlike the game.
        double speed = Math.hypot(velocity.field_1352, velocity.field_1350);
        return 1.0f + fovEffectScale * 0.15f * (float) Math.min(1.0, speed);
    }
}
