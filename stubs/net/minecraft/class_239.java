package net.minecraft;

/** Stand-in for the game's HitResult: a block hit or a miss. */
public class class_239 {

    public enum class_240 { MISS, field_1332 }

    private final class_240 type;

    public class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }
}
