package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the game's PlayerInventory: 36 main slots, 0-8 the hotbar, and the selected hotbar slot. */
public class class_1661 {

    private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
    private int selected;

    public List<class_1799> method_67533() {
        return main;
    }

    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }

    public int method_67532() {
        return selected;
    }

    public void method_61496(int slot) {
        // Unchecked here; the game rejects non-hotbar slots.
        selected = slot;
    }
}
