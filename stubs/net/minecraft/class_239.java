package net.minecraft;

/** Stand-in for the game's HitResult: a block hit or a miss, and where. */
public class class_239 {

    public enum class_240 { MISS, field_1332 }

    private final class_240 type;
    public final class_243 pos;

    public class_239(class_240 type, class_243 pos) {
        this.type = type;
        this.pos = pos;
    }

    public class_240 method_17783() {
        return type;
    }
}
