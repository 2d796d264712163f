package net.minecraft;

/** Stand-in for the game's Item: an item kind, known by its id. */
public record class_1792(String id) {
}
