package net.minecraft;

/** Stand-in for the game's Items: the two the mod asks for. */
public final class class_1802 {

    private class_1802() {}

    public static final class_1792 field_8639 = new class_1792("firework_rocket");
    public static final class_1792 field_8833 = new class_1792("elytra");
}
