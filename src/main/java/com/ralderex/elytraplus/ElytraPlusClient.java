/*
 * Sets up the mod on the client. It loads one ElytraConfig into CONFIG and hands that same object
 * to FlightHud and, later, ConfigScreen. It registers two key bindings and the HUD element. An
 * end-of-tick handler then drives ElytraRollHelper and cruise control and consumes key presses.
 */
package com.ralderex.elytraplus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_304;

public class ElytraPlusClient implements ClientModInitializer {

    public static final String MOD_ID = "elytraplus";
    /**
     * Single shared instance, so a change made in ConfigScreen is seen by FlightHud on its next
     * call.
     */
    public static ElytraConfig CONFIG;

    private static class_304 openConfigKey;
    private static class_304 cruiseKey;

    @Override
    public void onInitializeClient() {
        CONFIG = ElytraConfig.load();

        // --- Key registration ---
        class_304.class_11900 cat = class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "category"));
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.elytraplus.openconfig",
                344, // Right Shift
                cat
        ));

        cruiseKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.elytraplus.cruise",
                67, // C
                cat
        ));

        // --- HUD Registration ---
        HudElementRegistry.addLast(
                class_2960.method_60655(MOD_ID, "flight_hud"),
                new FlightHud(CONFIG)
        );

        // --- Tick & Input Events ---
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Roll and cruise logic need a player, so both are skipped on ticks where field_1724
            // is null.
            if (client.field_1724 != null) {
                ElytraRollHelper.tick(client.field_1724);

                if (CONFIG.enableCruiseControl) {
                    FlightHud.tickCruiseControl(client);
                }
            }

            // Repeats while method_1436 reports true; a press made while field_1755 is set is
            // consumed without opening anything.
            while (openConfigKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(ConfigScreen.create(null, CONFIG));
                }
            }

            while (cruiseKey.method_1436()) {
                // Cruise only toggles while method_6128 is true. It is not reset here on landing,
                // and it only acts when CONFIG.enableCruiseControl lets tickCruiseControl run.
                if (client.field_1724 != null && client.field_1724.method_6128()) {
                    FlightHud.cruiseActive = !FlightHud.cruiseActive;
                }
            }
        });
    }
}
