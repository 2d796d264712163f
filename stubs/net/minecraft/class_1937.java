package net.minecraft;

/** Stand-in for the game's World: solid ground fills every block below groundY. */
public class class_1937 {

    public final int groundY;

    public class_1937(int groundY) {
        this.groundY = groundY;
    }

    /** Walks the segment in tenth-of-a-block steps and hits at the first point inside the ground. */
    public class_239 method_17742(class_3959 context) {
        class_243 delta = context.end.method_1019(context.start.method_1021(-1));
        int steps = Math.max(1, (int) Math.ceil(delta.method_1033() * 10));
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start.method_1019(delta.method_1021(i / (double) steps));
            if (point.field_1351 < groundY) return new class_239(class_239.class_240.field_1332);
        }
        return new class_239(class_239.class_240.MISS);
    }
}
