package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's KeyBinding: counts the presses the game queues by key code. */
public class class_304 {

    /** The game's list of key bindings, filled by Fabric API's KeyBindingHelper. */
    public static final List<class_304> KEYS = new ArrayList<>();

    public final String translationKey;
    public final int code;
    public final class_11900 category;
    private int presses;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /** Consumes one queued press. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** The game queues a press on every registered binding of this key code. */
    public static void press(int code) {
        for (class_304 key : KEYS) {
            if (key.code == code) key.presses++;
        }
    }

    /** Stand-in for the key binding category. */
    public record class_11900(class_2960 id) {

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }

        public String translationKey() {
            return "key.category." + id.namespace() + "." + id.path();
        }
    }
}
