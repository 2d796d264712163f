package com.ralderex.elytraplus;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralderex.elytraplus.util.RenderUtils;

import java.awt.Color;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs with the stand-in loader's agent: the mod is started as the game starts it, then driven through the stand-ins. */
class ElytraPlusTest {

    /**
     * Must stay above cfg, because static fields initialize in order and the first call to
     * method_1551 starts the mod's client entrypoints, so the mod is running before its CONFIG is
     * read.
     */
    static final class_310 client = class_310.method_1551();
    static final ElytraConfig cfg = ElytraPlusClient.CONFIG;
    /**
     * Tests write, truncate and delete this file directly, then check what load leaves in it.
     */
    static final Path file = FabricLoader.getInstance().getConfigDir().resolve("elytraplus.json");
    class_746 player;

    @BeforeEach
    void glidingPlayer() throws IllegalAccessException {
        // Copies each public field of a fresh ElytraConfig into the shared instance, so every test
        // starts from defaults while cfg stays the very object ElytraPlusClient.CONFIG holds.
        for (Field f : ElytraConfig.class.getFields()) f.set(cfg, f.get(new ElytraConfig()));
        // Cruise state is a static flag on FlightHud and would otherwise carry over from the
        // cruise test.
        FlightHud.cruiseActive = false;
        player = new class_746();
        player.pos = new class_243(0, 100, 0);
        // Horizontal speed is sqrt(1.2² + 0.9²) = 1.5 blocks a tick, which the HUD shows as 30.0
        // BPS at 20 ticks a second.
        player.velocity = new class_243(1.2, 0, 0.9);
        player.gliding = true;
        client.field_1724 = player;
        // Ground fills every block below y 0, so the player starts 100 blocks above it.
        client.field_1687 = new class_1937(0);
        client.field_1755 = null;
    }

    /**
     * Each frame gets a fresh draw context, so the list holds only this frame's HUD and screen
     * output.
     */
    List<String> frame() {
        return client.render().drawn;
    }

    class_1799 rockets(int count) {
        return new class_1799(class_1802.field_8639, count);
    }

    @Test
    void startRegistersKeysHudAndTickHandler() throws Exception {
        assertNotNull(cfg);
        // KEYS is static and filled once at startup, so this list is the mod's registration order
        // with each binding's key code.
        assertEquals(List.of("key.elytraplus.openconfig 344", "key.elytraplus.cruise 67"),
                class_304.KEYS.stream().map(k -> k.translationKey + " " + k.code).toList());
        assertInstanceOf(FlightHud.class, HudElementRegistry.ELEMENTS.get(class_2960.method_60655("elytraplus", "flight_hud")));
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listenerCount());
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/elytraplus/lang/en_us.json"))).getAsJsonObject();
        for (class_304 key : class_304.KEYS) {
            assertTrue(lang.has(key.translationKey) && lang.has(key.category.translationKey()), key.translationKey);
        }
    }

    @Test
    void settingsFileRoundTripsEveryField() {
        // The alpha of 0x80 survives only because the Color constructor is told the value has
        // alpha, so this also proves the file keeps all four channels.
        cfg.hudColor = new Color(0x80FF8000, true);
        cfg.offsetX = 7;
        cfg.enableBrace = false;
        cfg.save();
        ElytraConfig loaded = ElytraConfig.load();
        assertEquals(0x80FF8000, loaded.hudColor.getRGB());
        assertEquals(7, loaded.offsetX);
        assertFalse(loaded.enableBrace);
    }

    @Test
    void emptyOrBrokenSettingsFileGivesDefaultsAndMissingOneIsWritten() throws Exception {
        Files.writeString(file, "");
        assertEquals(Color.WHITE, ElytraConfig.load().hudColor);
        // An empty file is left as it is rather than overwritten with defaults.
        assertEquals("", Files.readString(file));
        Files.writeString(file, "{\"offsetX\": 7,");
        // Truncated JSON also falls back to defaults, where offsetX is 0.
        assertEquals(0, ElytraConfig.load().offsetX);
        Files.delete(file);
        assertTrue(ElytraConfig.load().enableHud);
        // A missing file, unlike an empty one, is written out with the defaults.
        assertTrue(Files.readString(file).contains("\"enableHud\": true"));
    }

    @Test
    void hudShowsSpeedAltitudeRocketsAndElytra() {
        cfg.hudColor = new Color(0xFF00FF00, true);
        // Rockets are counted across the inventory and the off hand: 8 in hotbar slot 3, 5 in main
        // slot 30 and 16 in the off hand give x29, drawn beside a single rocket icon.
        player.method_31548().method_67533().set(3, rockets(8));
        player.method_31548().method_67533().set(30, rockets(5));
        player.offHand = rockets(16);
        // The elytra components 100 and 432 give (432 − 100) / 432 = 76.9%.
        player.equipment.put(class_1304.field_6174, new class_1799(class_1802.field_8833)
                .set(class_9334.field_49629, 100).set(class_9334.field_50072, 432));
        assertEquals(List.of("text Speed: 30.0 BPS at 10,10 x1 #FF00FF00",
                "text Altitude: 100 m at 10,22 x1 #FF00FF00",
                "item 1 firework_rocket at 10,33 x1 #00000000",
                "text x29 at 28,37 x1 #FF00FF00",
                "text Elytra: 76.9% at 10,52 x1 #FF00FF00"), frame());
    }

    @Test
    void hudRules() {
        // Here (432 − 400) / 432 = 7.4%, and at that value the elytra line is drawn #FFFF4444
        // instead of the default white.
        player.equipment.put(class_1304.field_6174, new class_1799(class_1802.field_8833)
                .set(class_9334.field_49629, 400).set(class_9334.field_50072, 432));
        cfg.offsetX = 5;
        cfg.offsetY = -3;
        cfg.enableCruiseControl = true;
        List<String> drawn = frame();
        // The offsets shift every line, so the speed line moves from 10,10 to 15,7.
        assertEquals("text Speed: 30.0 BPS at 15,7 x1 #FFFFFFFF", drawn.get(0));
        assertTrue(drawn.contains("text Elytra: 7.4% at 15,49 x1 #FFFF4444"), drawn::toString);
        // With cruise control enabled, a status line is drawn last, and disabling it removes
        // exactly that one line.
        assertEquals("text §7Cruise: OFF at 15,61 x1 #FFFFFFFF", drawn.get(drawn.size() - 1));
        cfg.enableCruiseControl = false;
        assertEquals(drawn.size() - 1, frame().size());
        // Turning the HUD off, or not gliding, draws nothing at all.
        cfg.enableHud = false;
        assertEquals(List.of(), frame());
        cfg.enableHud = true;
        player.gliding = false;
        assertEquals(List.of(), frame());
    }

    @Test
    void impactAheadDrawsBraceAtDoubleScale() {
        cfg.enableHud = false;
        player.pos = new class_243(0, 20, 0);
        // From 20 blocks up, falling 2 blocks a tick, the ground is in reach; with the HUD off,
        // only the warning is drawn.
        player.velocity = new class_243(0.5, -2.0, 0);
        List<String> drawn = frame();
        assertEquals(3, drawn.size(), drawn::toString);
        assertEquals("push", drawn.get(0));
        // The warning is drawn at twice the size between a push and a pop. Its red channel may
        // differ between frames, so only alpha, green and blue are fixed.
        assertTrue(drawn.get(1).matches("text BRACE! at 204,102 x2 #FF[0-9A-F]{2}0000"), drawn.get(1));
        assertEquals("pop", drawn.get(2));
    }

    @Test
    void noBraceWithoutHitWhenSlowerOrOff() {
        cfg.enableHud = false;
        player.velocity = new class_243(0.5, -2.0, 0);
        assertEquals(List.of(), frame()); // ground out of reach
        player.pos = new class_243(0, 20, 0);
        // Speed here is about 1.14 blocks a tick against about 2.06 in the braced case, and no
        // warning is drawn.
        player.velocity = new class_243(0.3, -1.1, 0);
        assertEquals(List.of(), frame());
        player.velocity = new class_243(0.5, -2.0, 0);
        cfg.enableBrace = false;
        assertEquals(List.of(), frame());
    }

    @Test
    void cruiseTogglesInFlightAndFiresFirstHotbarRocketOnStall() {
        cfg.enableCruiseControl = true;
        player.gliding = false;
        // The first press comes while not gliding and must not switch cruise on.
        class_304.press(67);
        client.tick();
        assertFalse(FlightHud.cruiseActive);
        player.gliding = true;
        class_304.press(67);
        client.tick();
        assertTrue(FlightHud.cruiseActive);

        List<class_1799> slots = player.method_31548().method_67533();
        slots.set(9, rockets(5));
        // A near-stall of 0.01 forward and 0.5 down a tick, with the only rocket in slot 9,
        // outside hotbar slots 0 to 8.
        player.velocity = new class_243(0.01, -0.5, 0);
        client.tick();
        assertEquals(5, slots.get(9).method_7947()); // no hotbar rocket, no use

        slots.set(4, rockets(3));
        slots.set(6, rockets(3));
        // The selection stays on slot 2 while the first hotbar rocket sits in slot 4. Because the
        // interaction manager uses only the selected slot, the rocket in 4 being used shows the
        // selection moved there; slot 6 is left alone, and the selection is back on 2 afterwards.
        player.method_31548().method_61496(2);
        client.tick();
        assertEquals(2, slots.get(4).method_7947());
        assertEquals(3, slots.get(6).method_7947());
        assertEquals(2, player.method_31548().method_67532());
        client.tick();
        assertEquals(2, slots.get(4).method_7947()); // within 2.5 s
    }

    double cameraRoll() {
        class_4184 camera = new class_4184();
        camera.method_19321(client.field_1687, player, false, false, 1f);
        // Roll in degrees, taken as the z angle of the camera rotation's ZYX Euler decomposition
        // after one camera update.
        return Math.toDegrees(camera.method_23767().getEulerAnglesZYX(new Vector3f()).z);
    }

    @Test
    void turningRollsTheCameraAgainstTheTurnUpToFifteenDegrees() {
        for (int i = 0; i < 300; i++) {
            player.yaw += 18; // ends facing the start, 5400 degrees on
            client.tick();
        }
        // After 300 turning ticks the roll sits at its limit of 15 degrees, negative for a yaw
        // that keeps growing.
        assertEquals(-15, cameraRoll(), 0.01);
        cfg.enableCameraRoll = false;
        assertEquals(0, cameraRoll(), 1e-6);
        cfg.enableCameraRoll = true;
        player.gliding = false;
        assertEquals(0, cameraRoll(), 1e-6);
    }

    @Test
    void fovLockHoldsOneWhileGliding() {
        // 1.0 means no FOV change, while 1.15 is what the player gives once the lock is off or the
        // player is not gliding.
        assertEquals(1.0f, player.method_3118(true, 1f));
        cfg.enableFovLock = false;
        assertEquals(1.15f, player.method_3118(true, 1f), 1e-6);
        cfg.enableFovLock = true;
        player.gliding = false;
        assertEquals(1.15f, player.method_3118(true, 1f), 1e-6);
    }

    @Test
    void rightShiftOpensSettingsWhoseTogglesApplyAtOnce() {
        class_304.press(344);
        client.tick();
        class_437 screen = client.field_1755;
        assertInstanceOf(ConfigScreen.class, screen);
        screen.widget("Camera").press();
        // The Camera tab lists its toggles after the three tab buttons, and each label carries its
        // state's colour code.
        assertEquals(List.of("HUD", "Camera", "Assists", "Camera Roll: §aON", "FOV Lock: §aON", "Done"), screen.labels());
        screen.widget("Camera Roll").press();
        assertFalse(cfg.enableCameraRoll);
        assertEquals("Camera Roll: §cOFF", screen.labels().get(3));
        screen.widget("Done").press();
        assertNull(client.field_1755);
        // Done saved the change, so a fresh load reads it from the file.
        assertFalse(ElytraConfig.load().enableCameraRoll);
    }

    @Test
    void settingsScreenRules() {
        class_437 parent = ConfigScreen.create(null, cfg);
        client.method_1507(parent);
        class_304.press(344);
        client.tick();
        assertSame(parent, client.field_1755); // the key does nothing over another screen

        client.method_1507(ConfigScreen.create(parent, cfg));
        class_437 screen = client.field_1755;
        ((class_357) screen.widget("Offset X")).setValue(0.75);
        assertEquals(250, cfg.offsetX);
        assertTrue(screen.labels().contains("Offset X: 250"));
        ((class_357) screen.widget("Offset Y")).setValue(0.4995);
        assertEquals(-1, cfg.offsetY);
        screen.widget("Done").press();
        // Done returns to the screen that opened this one and saves the change.
        assertSame(parent, client.field_1755);
        assertEquals(-1, ElytraConfig.load().offsetY);
    }

    @Test
    void roundedRectCapsRadiusAndDrawsSquareAtZero() {
        class_332 context = new class_332();
        // Radius 5 on a rectangle 6 high is capped at 3, so the middle fill is 10 − 2 × 3 = 4
        // wide, starting at x 3.
        RenderUtils.drawRoundedRect(context, 0, 0, 10, 6, 5, 0xFF00FF00);
        assertEquals("fill 4x6 at 3,0 x1 #FF00FF00", context.drawn.get(0));
        context = new class_332();
        // Radius 0 gives a single plain fill.
        RenderUtils.drawRoundedRect(context, 0, 0, 10, 6, 0, 0xFF00FF00);
        assertEquals(List.of("fill 10x6 at 0,0 x1 #FF00FF00"), context.drawn);
    }
}
