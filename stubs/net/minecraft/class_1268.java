package net.minecraft;

/** Stand-in for the game's Hand: the main hand the mod uses. */
public enum class_1268 {
    field_5808
}
