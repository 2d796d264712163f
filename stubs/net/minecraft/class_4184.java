package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for the game's Camera: its rotation follows the focused entity's yaw and pitch. */
public class class_4184 {

    private final Quaternionf rotation = new Quaternionf();

    /**
     * Only the rotation is set here; position, view mode and tick delta are ignored, unlike the
     * game.
     */
    public void method_19321(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        rotation.rotationYXZ((float) Math.toRadians(-focusedEntity.yaw), (float) Math.toRadians(focusedEntity.pitch), 0f);
    }

    public Quaternionf method_23767() {
        return rotation;
    }
}
