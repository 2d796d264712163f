package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for the game's DrawContext: records each call in order, with its position after the
 * current matrix, the matrix's scale and the colour, so the game can print what a frame drew.
 */
public class class_332 {

    public final List<String> drawn = new ArrayList<>();

    private final Matrix3x2fStack matrices = new Matrix3x2fStack(4) {
        @Override
        public Matrix3x2fStack pushMatrix() {
            drawn.add("push");
            return super.pushMatrix();
        }

        @Override
        public Matrix3x2fStack popMatrix() {
            drawn.add("pop");
            return super.popMatrix();
        }
    };

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill " + (x2 - x1) + "x" + (y2 - y1), x1, y1, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        record("text " + text.string(), centerX - textRenderer.method_1727(text.string()) / 2, y, color);
    }

    /**
     * Nothing is drawn here; each call is only recorded as text, and the shadow flag is ignored.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        record("text " + text, x, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        record("item " + stack, x, y, 0);
    }

    private void record(String what, int x, int y, int color) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        drawn.add(String.format("%s at %d,%d x%.0f #%08X", what, Math.round(at.x), Math.round(at.y), matrices.m00(), color));
    }
}
