/*
 * Draws a filled rectangle with rounded corners using only axis-aligned fills on class_332. A
 * centre strip and two side columns cover the body, and fillCorner draws each quarter circle as
 * one-pixel rows whose width comes from the circle equation. The Quadrant tells fillCorner which
 * rows and which side of the centre to fill.
 */
package com.ralderex.elytraplus.util;

import net.minecraft.class_332;

public class RenderUtils {

    public static void drawRoundedRect(
            class_332 ctx,
            int x, int y, int w, int h,
            int r,
            int color) {

        if (r <= 0) {
            ctx.method_25294(x, y, x + w, y + h, color);
            return;
        }

        // Caps the radius so opposite corners cannot overlap, e.g. w=40, h=10, r=8 gives r=5.
        r = Math.min(r, Math.min(w, h) / 2);

        // центр
        ctx.method_25294(x + r, y, x + w - r, y + h, color);

        // левая колонка
        ctx.method_25294(x, y + r, x + r, y + h - r, color);

        // правая колонка
        ctx.method_25294(x + w - r, y + r, x + w, y + h - r, color);

        // углы
        fillCorner(ctx, x + r, y + r, r, Quadrant.TOP_LEFT, color);
        // Each corner centre sits r pixels inward on both axes, where the centre strip and side
        // columns stop.
        fillCorner(ctx, x + w - r, y + r, r, Quadrant.TOP_RIGHT, color);
        fillCorner(ctx, x + w - r, y + h - r, r, Quadrant.BOTTOM_RIGHT, color);
        fillCorner(ctx, x + r, y + h - r, r, Quadrant.BOTTOM_LEFT, color);
    }

    private enum Quadrant {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT
    }

    private static void fillCorner(
            class_332 ctx,
            int cx, int cy,
            int r,
            Quadrant q,
            int color
    ) {

        // dist is the vertical gap from the centre to row i: r down to 1 for top corners and 1 up
        // to r for bottom ones.
        for (int i = 0; i < r; i++) {

            int dist = switch (q) {
                case TOP_LEFT ->
                        r - i;
                case TOP_RIGHT ->
                        r - i;
                case BOTTOM_RIGHT ->
                        i + 1;
                case BOTTOM_LEFT ->
                        i + 1;
            };

            // The span is the half-chord rounded down. For r=4, the top rows get dist 4,3,2,1 and
            // spans 0,2,3,3, so the outermost row stays empty.
            int span = (int)
                    Math.sqrt(
                            Math.max(
                                    0.0,
                                    (double) r * r - (double) dist * dist
                            )
                    );

            switch (q) {

                case TOP_LEFT -> {

                    // Top rows cover cy-r to cy-1 and stop just above where the side column
                    // starts.
                    int y = cy - r + i;

                    ctx.method_25294(
                            cx - span,
                            y,
                            cx,
                            y + 1,
                            color
                    );
                }

                case TOP_RIGHT -> {

                    int y = cy - r + i;

                    ctx.method_25294(
                            cx,
                            y,
                            cx + span,
                            y + 1,
                            color
                    );
                }

                case BOTTOM_RIGHT -> {

                    // Bottom rows start at cy, where the side column ends, and reach the bottom
                    // edge.
                    int y = cy + i;

                    ctx.method_25294(
                            cx,
                            y,
                            cx + span,
                            y + 1,
                            color
                    );
                }

                case BOTTOM_LEFT -> {

                    int y = cy + i;

                    ctx.method_25294(
                            cx - span,
                            y,
                            cx,
                            y + 1,
                            color
                    );
                }
            }
        }
    }
}
