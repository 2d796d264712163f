/*
 * Draws a flight overlay and runs a rocket-firing cruise assist. render runs only while the player
 * is present and method_6128 is true. It shows speed, altitude, rocket count, elytra condition and
 * cruise state, and flashes BRACE! when a ray along the velocity hits a block. tickCruiseControl
 * is called from the client tick. It shares the static cruiseActive flag with the key handler and
 * uses lastRocketUse to space out rocket fires.
 */
package com.ralderex.elytraplus;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3959;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

public class FlightHud implements HudElement {
    private final ElytraConfig config;
    /**
     * Pixel spacing between text rows.
     */
    private static final int LINE = 12;
    public static boolean cruiseActive = false;
    private static long lastRocketUse = 0;
    /**
     * Minimum wall-clock gap between automatic rocket uses, compared against
     * System.currentTimeMillis.
     */
    private static final long ROCKET_COOLDOWN_MS = 2500L;

    public FlightHud(ElytraConfig config) {
        this.config = config;
    }

    @Override
    public void render(class_332 ctx, class_9779 tick) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null || !client.field_1724.method_6128()) return;
        class_746 p = client.field_1724;

        if (config.enableHud) renderHud(ctx, client, p);
        if (config.enableBrace) renderBrace(ctx, client, p);
    }

    private void renderHud(class_332 c, class_310 client, class_746 p) {
        class_327 tr = client.field_1772;
        int color = config.hudColor.getRGB();
        // The config offsets, -500..500 from the sliders, shift a 10 px margin.
        int x = 10 + config.offsetX;
        int y = 10 + config.offsetY;

        // Horizontal speed only, converting per-tick x/z velocity at 20 ticks per second, e.g.
        // (0.3, 0.4) gives 0.5 × 20 = 10.0 BPS.
        double bps = Math.sqrt(p.method_18798().field_1352 * p.method_18798().field_1352 +
                p.method_18798().field_1350 * p.method_18798().field_1350) * 20.0;
        c.method_51433(tr, String.format("Speed: %.1f BPS", bps), x, y, color, true);
        y += LINE;

        c.method_51433(tr, "Altitude: " + p.method_31478() + " m", x, y, color, true);
        y += LINE;

        int rockets = 0;
        for (var stack : p.method_31548().method_67533()) {
            if (stack.method_31574(class_1802.field_8639)) rockets += stack.method_7947();
        }
        if (p.method_6079().method_31574(class_1802.field_8639)) {
            rockets += p.method_6079().method_7947();
        }
        // The item icon is drawn one pixel up, with its count 18 px to the right, so this row
        // advances 18 instead of LINE.
        c.method_51427(new class_1799(class_1802.field_8639), x, y - 1);
        c.method_51433(tr, "x" + rockets, x + 18, y + 3, color, true);
        y += 18;

        class_1799 elytra = p.method_6118(class_1304.field_6174);
        if (!elytra.method_7960() && elytra.method_31574(class_1802.field_8833)) {
            Integer dmg = elytra.method_58694(class_9334.field_49629);
            Integer maxDmg = elytra.method_58694(class_9334.field_50072);
            // Skips the row when either component is missing or the maximum is 0, which avoids
            // dividing by zero.
            if (dmg != null && maxDmg != null && maxDmg > 0) {
                // Percent remaining, e.g. max 432 and damage 400 give 32 / 432 × 100 ≈ 7.4, which
                // is under 10 and so drawn in red.
                double condition = (maxDmg - dmg) / (double) maxDmg * 100.0;
                int durColor = condition < 10 ? 0xFFFF4444 : color;
                c.method_51433(tr, String.format("Elytra: %.1f%%", condition), x, y, durColor, true);
                y += LINE;
            }
        }

        if (config.enableCruiseControl) {
            String info = cruiseActive ? "§aCruise: ON" : "§7Cruise: OFF";
            c.method_51433(tr, info, x, y, 0xFFFFFFFF, true);
        }
    }

    private void renderBrace(class_332 c, class_310 client, class_746 p) {
        var vel = p.method_18798();
        double speed = vel.method_1033();
        // Uses the full per-tick velocity length, vertical included; below 1.5 no ray is cast.
        if (speed < 1.5) return;

        // Past the guard above, speed × 20 is at least 30, so this always yields 30.
        double lookAhead = Math.min(speed * 20.0, 30.0);
        var start = p.method_33571();
        // Ray end is 30 units from the eye position along the normalised velocity.
        var end = start.method_1019(vel.method_1029().method_1021(lookAhead));

        class_239 hit = client.field_1687.method_17742(new class_3959(start, end,
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, p));
        if (hit.method_17783() != class_239.class_240.field_1332) return;

        // Oscillates between 0.5 and 1.0, so red runs from 127 to 255 in an opaque colour.
        float pulse = (float) (Math.sin(System.currentTimeMillis() / 160.0) * 0.25 + 0.75);
        int red = (int) (255 * pulse);
        int argb = 0xFF000000 | (red << 16);

        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();
        String text = "BRACE!";
        int tw = client.field_1772.method_1727(text);
        int th = client.field_1772.field_2000;
        // Coordinates in the 2x scaled space, centred and raised above the crosshair
        int drawX = (w / 2 - tw) / 2;
        int drawY = (h / 2 - th) / 2 - 12;

        // The push/pop pair keeps the 2x scale from affecting later drawing.
        c.method_51448().pushMatrix();
        c.method_51448().scale(2f, 2f);
        c.method_51433(client.field_1772, text, drawX, drawY, argb, true);
        c.method_51448().popMatrix();
    }

    // Logic for Cruise Control
    public static void tickCruiseControl(class_310 client) {
        if (!cruiseActive) return;
        class_746 player = client.field_1724;
        if (player == null || !player.method_6128()) return;

        double bps = Math.sqrt(player.method_18798().field_1352 * player.method_18798().field_1352 +
                player.method_18798().field_1350 * player.method_18798().field_1350) * 20.0;

        // Counts as a stall when horizontal speed is under 0.5 BPS or vertical velocity is below
        // -0.1 per tick.
        boolean stall = bps < 0.5 || player.method_18798().field_1351 < -0.1;

        if (stall && canFireRocket()) fireRocket(client, player);
    }

    private static boolean canFireRocket() {
        // Strictly greater than the cooldown; with lastRocketUse still 0, the first check passes.
        return (System.currentTimeMillis() - lastRocketUse) > ROCKET_COOLDOWN_MS;
    }

    private static void fireRocket(class_310 client, class_746 player) {
        int rocketSlot = -1;
        // Only hotbar slots 0–8 are searched, and the first matching slot wins.
        for (int i = 0; i < 9; i++) {
            if (player.method_31548().method_5438(i).method_31574(class_1802.field_8639)) {
                rocketSlot = i;
                break;
            }
        }
        // With no rocket, lastRocketUse is not updated, so the search repeats every tick while
        // stalled.
        if (rocketSlot == -1) return;
        // Selects the rocket slot, uses the main hand and restores the previous slot.
        int prevSlot = player.method_31548().method_67532();
        player.method_31548().method_61496(rocketSlot);
        client.field_1761.method_2919(player, class_1268.field_5808);
        player.method_31548().method_61496(prevSlot);
        lastRocketUse = System.currentTimeMillis();
    }
}
