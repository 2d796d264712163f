package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for the game's client player: inventory, off hand and worn equipment. */
public class class_746 extends class_742 {

    private final class_1661 inventory = new class_1661();
    /**
     * Kept apart from equipment, unlike the game's off-hand equipment slot.
     */
    public class_1799 offHand = class_1799.EMPTY;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }
}
