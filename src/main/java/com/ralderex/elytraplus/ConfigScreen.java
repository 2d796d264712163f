/*
 * Builds a fixed 320 by 220 settings panel that edits the shared ElytraConfig object in place. The
 * three category buttons on the left store an index in activeCategory and call method_41843.
 * method_25426 reads that index to add only that category's toggles or sliders, plus the Done
 * button. method_25394 redraws the same panel geometry behind the widgets. Closing through
 * method_25419 writes cfg to disk and hands control to parent.
 */
package com.ralderex.elytraplus;

import com.ralderex.elytraplus.util.RenderUtils;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {

    /**
     * Screen returned to on close; ElytraPlusClient passes null when the screen is opened by the
     * key, so this can be null.
     */
    private final class_437 parent;
    /**
     * The same object the HUD reads, so each toggle or slider change takes effect at once; it
     * reaches disk only when method_25419 runs.
     */
    private final ElytraConfig cfg;
    /**
     * 0 is HUD, 1 is Camera and 2 is Assists; a new screen always starts on HUD.
     */
    private int activeCategory = 0;

    public ConfigScreen(class_437 parent, ElytraConfig cfg) {
        super(class_2561.method_43470("Elytra+ Settings"));
        this.parent = parent;
        this.cfg = cfg;
    }

    public static class_437 create(class_437 parent, ElytraConfig cfg) {
        return new ConfigScreen(parent, cfg);
    }

    @Override
    protected void method_25426() {
        // Panel is centred on the screen, e.g. a 480 by 270 area gives leftX 80, topY 25, contentX
        // 170 and contentY 65.
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        int panelW = 320;
        int panelH = 220;
        int leftX = cx - panelW / 2;
        int topY = cy - panelH / 2;
        // Content starts 90 px in, to the right of the 70 px wide category column that sits 10 px
        // in.
        int contentX = leftX + 90;
        int contentY = topY + 40;
        int btnW = 180;
        int btnH = 20;
        // Row pitch is the 20 px button height plus 4 px of spacing.
        int gap = 24;

        // --- Category Buttons ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("HUD"), b -> {
            // The index has to change before method_41843 is called, because method_25426 picks
            // the settings widgets from activeCategory.
            activeCategory = 0;
            method_41843();
        }).method_46434(leftX + 10, topY + 40, 70, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Camera"), b -> {
            activeCategory = 1;
            method_41843();
        }).method_46434(leftX + 10, topY + 65, 70, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Assists"), b -> {
            activeCategory = 2;
            method_41843();
        }).method_46434(leftX + 10, topY + 90, 70, 20).method_46431());

        // --- HUD Settings ---
        if (activeCategory == 0) {
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("Enable HUD: " + (cfg.enableHud ? "§aON" : "§cOFF")),
                    b -> {
                        // Flips the flag and relabels this button directly, so the ON/OFF text
                        // matches without rebuilding the screen.
                        cfg.enableHud = !cfg.enableHud;
                        b.method_25355(class_2561.method_43470("Enable HUD: " + (cfg.enableHud ? "§aON" : "§cOFF")));
                    }
            ).method_46434(contentX, contentY, btnW, btnH).method_46431());

            // Maps offsets from -500..500 onto the 0..1 slider value, e.g. offsetX -250 gives
            // (-250 + 500) / 1000 = 0.25.
            this.method_37063(new class_357(contentX, contentY + gap, btnW, btnH,
                    class_2561.method_43470("Offset X: " + cfg.offsetX), (cfg.offsetX + 500) / 1000.0) {
                @Override
                protected void method_25346() {
                    // Reverses the constructor mapping, so 0.25 reads back as 250 - 500 = -250;
                    // the cast truncates toward zero before subtracting.
                    int v = (int) (field_22753 * 1000.0) - 500;
                    this.method_25355(class_2561.method_43470("Offset X: " + v));
                }
                @Override
                protected void method_25344() {
                    // Uses the same formula as the label, so the stored offset always equals the
                    // number shown.
                    cfg.offsetX = (int) (field_22753 * 1000.0) - 500;
                }
            });

            // Same mapping and formula as the X slider, stacked one row lower.
            this.method_37063(new class_357(contentX, contentY + gap * 2, btnW, btnH,
                    class_2561.method_43470("Offset Y: " + cfg.offsetY), (cfg.offsetY + 500) / 1000.0) {
                @Override
                protected void method_25346() {
                    int v = (int) (field_22753 * 1000.0) - 500;
                    this.method_25355(class_2561.method_43470("Offset Y: " + v));
                }
                @Override
                protected void method_25344() {
                    cfg.offsetY = (int) (field_22753 * 1000.0) - 500;
                }
            });
        }

        // --- Camera Settings ---
        else if (activeCategory == 1) {
            // Camera category uses the same toggle pattern as the HUD toggle, in the first two
            // content rows.
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("Camera Roll: " + (cfg.enableCameraRoll ? "§aON" : "§cOFF")),
                    b -> {
                        cfg.enableCameraRoll = !cfg.enableCameraRoll;
                        b.method_25355(class_2561.method_43470("Camera Roll: " + (cfg.enableCameraRoll ? "§aON" : "§cOFF")));
                    }
            ).method_46434(contentX, contentY, btnW, btnH).method_46431());

            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("FOV Lock: " + (cfg.enableFovLock ? "§aON" : "§cOFF")),
                    b -> {
                        cfg.enableFovLock = !cfg.enableFovLock;
                        b.method_25355(class_2561.method_43470("FOV Lock: " + (cfg.enableFovLock ? "§aON" : "§cOFF")));
                    }
            ).method_46434(contentX, contentY + gap, btnW, btnH).method_46431());
        }

        // --- Assist Settings ---
        else if (activeCategory == 2) {
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("Cruise Control: " + (cfg.enableCruiseControl ? "§aON" : "§cOFF")),
                    b -> {
                        cfg.enableCruiseControl = !cfg.enableCruiseControl;
                        b.method_25355(class_2561.method_43470("Cruise Control: " + (cfg.enableCruiseControl ? "§aON" : "§cOFF")));
                    }
            ).method_46434(contentX, contentY, btnW, btnH).method_46431());

            // Labelled "Impact Predictor" but flips enableBrace, which is the flag
            // FlightHud.render checks before drawing the BRACE! warning.
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("Impact Predictor: " + (cfg.enableBrace ? "§aON" : "§cOFF")),
                    b -> {
                        cfg.enableBrace = !cfg.enableBrace;
                        b.method_25355(class_2561.method_43470("Impact Predictor: " + (cfg.enableBrace ? "§aON" : "§cOFF")));
                    }
            ).method_46434(contentX, contentY + gap, btnW, btnH).method_46431());
        }

        // --- Done Button ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_25419())
                .method_46434(cx - 40, topY + panelH - 30, 80, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 c, int mx, int my, float delta) {
        // Covers the whole screen with black at half alpha (0x80) before the panel is drawn.
        c.method_25294(0, 0, this.field_22789, this.field_22790, 0x80000000);

        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        // These values must stay equal to those in method_25426, or the panel stops lining up with
        // the widgets.
        int panelW = 320;
        int panelH = 220;
        int px = cx - panelW / 2;
        int py = cy - panelH / 2;

        RenderUtils.drawRoundedRect(c, px, py, panelW, panelH, 12, 0xCC1E1E2E);
        // Sidebar spans px+5..px+85 horizontally and py+35..py+185 vertically, enclosing the 70 px
        // category buttons at px+10, rows py+40 to py+110.
        RenderUtils.drawRoundedRect(c, px + 5, py + 35, 80, 150, 8, 0x44000000);

        c.method_27534(this.field_22793, class_2561.method_43470("§bElytra+ §7Performance Mod"), cx, py + 12, 0xFFFFFFFF);

        // Called after the panel and title, so its output is painted over them.
        super.method_25394(c, mx, my, delta);
    }

    @Override
    public void method_25419() {
        // Saves on every close, even when nothing changed.
        this.cfg.save();
        // field_22787 is checked for null before switching to parent.
        if (this.field_22787 != null) this.field_22787.method_1507(parent);
    }
}
