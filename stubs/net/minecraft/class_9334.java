package net.minecraft;

/** Stand-in for the game's data component types: each constant names one value an item stack holds. */
public final class class_9334<T> {

    private class_9334() {}

    public static final class_9334<Integer> field_49629 = new class_9334<>(); // damage
    public static final class_9334<Integer> field_50072 = new class_9334<>(); // max damage
}
