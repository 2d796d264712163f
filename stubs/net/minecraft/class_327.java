package net.minecraft;

/** Stand-in for the game's TextRenderer: 6 pixels a character, 9 high. */
public class class_327 {

    public final int field_2000 = 9;

    public int method_1727(String text) {
        // Every character counts 6 pixels here, unlike the game, where glyph widths differ.
        return 6 * text.length();
    }
}
