package net.minecraft;

/** Stand-in for the game's MathHelper. */
public final class class_3532 {

    private class_3532() {}

    /** Linear interpolation from start to end. */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static float method_15363(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
