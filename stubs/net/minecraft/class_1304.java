package net.minecraft;

/** Stand-in for the game's EquipmentSlot: the chest slot the mod reads. */
public enum class_1304 {
    field_6174
}
