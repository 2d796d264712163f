/*
 * Unlike the game's own entry point, which parses launch options such as the game directory and
 * username and then starts the client, this main ignores its arguments and plays a fixed scripted
 * session, printing each result.
 */
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralderex.elytraplus.FlightHud;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import org.joml.Vector3f;

/**
 * The example, as the stand-in game's main class: the game starts the mod through the stand-in
 * loader (run with its agent), then plays a short flight on the stand-ins and prints what the
 * mod's code did.
 */
public final class Main {

    private Main() {}

    public static void main(String[] args) throws IOException {
        Path config = FabricLoader.getInstance().getConfigDir().resolve("elytraplus.json");
        // The game itself never deletes a mod's settings at start-up; deleting the file here means
        // each run begins with no saved settings.
        Files.deleteIfExists(config); // a fresh game folder
        class_310 client = class_310.method_1551();

        System.out.println("== Start");
        System.out.println("settings file written: " + Files.exists(config));
        JsonObject lang;
        try (var in = Main.class.getResourceAsStream("/assets/elytraplus/lang/en_us.json")) {
            lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (class_304 key : class_304.KEYS) {
            System.out.printf("key %d: %s in %s%n", key.code, lang.get(key.translationKey).getAsString(), lang.get(key.category.translationKey()).getAsString());
        }
        System.out.println("HUD elements: " + HudElementRegistry.ELEMENTS.keySet());
        System.out.println("end-of-tick handlers: " + ClientTickEvents.END_CLIENT_TICK.listenerCount());

        class_746 player = new class_746();
        player.pos = new class_243(0, 120, 0);
        player.velocity = new class_243(1.2, -0.05, 0.9);
        player.gliding = true;
        player.method_31548().method_67533().set(3, new class_1799(class_1802.field_8639, 8));
        player.method_31548().method_67533().set(20, new class_1799(class_1802.field_8639, 5));
        player.offHand = new class_1799(class_1802.field_8639, 16);
        player.equipment.put(class_1304.field_6174, new class_1799(class_1802.field_8833)
                .set(class_9334.field_49629, 100).set(class_9334.field_50072, 432));
        client.field_1724 = player;
        client.field_1687 = new class_1937(64);
        client.tick();
        System.out.println("\n== Flight HUD: gliding at y 120, velocity " + player.velocity);
        print(client.render());

        System.out.println("\n== Settings screen");
        class_304.press(344);
        client.tick();
        class_437 screen = client.field_1755;
        System.out.println("Right Shift opens " + screen.getClass().getSimpleName() + ": " + screen.labels());
        screen.widget("Assists").press();
        System.out.println("Assists: " + screen.labels());
        screen.widget("Cruise Control").press();
        System.out.println("Cruise Control pressed: " + screen.labels());
        screen.widget("Done").press();
        System.out.println("Done: screen now " + client.field_1755 + ", saved file:\n" + Files.readString(config));

        System.out.println("\n== Cruise control");
        class_304.press(67);
        client.tick();
        System.out.println("C pressed while gliding: cruise " + (FlightHud.cruiseActive ? "on" : "off"));
        player.velocity = new class_243(0.01, -0.4, 0);
        client.tick();
        System.out.println("stall " + player.velocity + ": hotbar slot 3 now holds " + player.method_31548().method_5438(3)
                + ", selected slot " + player.method_31548().method_67532());

        System.out.println("\n== Camera roll");
        player.velocity = new class_243(1.2, -0.05, 0.9);
        for (int i = 0; i < 10; i++) {
            player.yaw += 6;
            client.tick();
        }
        class_4184 camera = new class_4184();
        camera.method_19321(client.field_1687, player, false, false, 1f);
        double roll = Math.toDegrees(camera.method_23767().getEulerAnglesZYX(new Vector3f()).z);
        System.out.printf("ten ticks turning 6 degrees right: camera roll %.2f degrees%n", roll);

        System.out.println("\n== FOV multiplier");
        System.out.println("gliding: " + player.method_3118(true, 1f));
        player.gliding = false;
        System.out.println("not gliding (the game's own value): " + player.method_3118(true, 1f));
        player.gliding = true;

        player.pos = new class_243(0, 75, 0);
        player.velocity = new class_243(0.5, -2.0, 0);
        System.out.println("\n== Impact warning: diving at y 75 toward ground at 64, velocity " + player.velocity);
        print(client.render());
    }

    private static void print(class_332 frame) {
        frame.drawn.forEach(line -> System.out.println("  " + line));
    }
}
