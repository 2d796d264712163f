package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/** Stand-in for Fabric API's KeyBindingHelper: adds the binding to the game's key list. */
public final class KeyBindingHelper {

    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 key) {
        class_304.KEYS.add(key);
        return key;
    }
}
