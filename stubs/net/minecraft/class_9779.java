package net.minecraft;

/** Stand-in for the game's RenderTickCounter, handed to HUD elements; the mod reads nothing from it. */
public class class_9779 {
}
