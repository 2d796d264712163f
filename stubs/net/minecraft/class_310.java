package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.impl.StandInLoader;

/** Stand-in for the game's MinecraftClient: the one instance, its player, world and screen, and the game's tick and frame. */
public class class_310 {

    private static class_310 instance;

    public class_746 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final InteractionManager field_1761 = new InteractionManager();
    private final Window window = new Window();

    private class_310() {}

    /** Made on first use; as in Fabric, creating the client starts the mods' client entrypoints. */
    public static class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
            StandInLoader.startClientMods();
        }
        return instance;
    }

    public void method_1507(class_437 screen) {
        // The old screen is simply replaced, whereas the game first calls removed on it.
        field_1755 = screen;
        if (screen != null) screen.open(this, window.method_4486(), window.method_4502());
    }

    public Window method_22683() {
        return window;
    }

    /** One client tick: the end-of-tick handlers run. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the HUD elements in order, then the open screen. */
    public class_332 render() {
        class_332 context = new class_332();
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(context, new class_9779()));
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, 1f);
        return context;
    }

    /** The window, 480 by 270 scaled pixels. */
    public static final class Window {
        public int method_4486() {
            return 480;
        }

        public int method_4502() {
            return 270;
        }
    }

    /** Uses the stack in the main hand, the selected hotbar slot: a firework rocket is used up. */
    public static final class InteractionManager {
        public void method_2919(class_746 player, class_1268 hand) {
            class_1799 stack = player.method_31548().method_5438(player.method_31548().method_67532());
            if (stack.method_31574(class_1802.field_8639)) stack.decrement(1);
        }
    }
}
