package net.minecraft;

/** Stand-in for the game's Entity: position, velocity (blocks a tick), yaw and pitch, and whether it glides. */
public class class_1297 {

    public class_243 pos = new class_243(0, 0, 0);
    public class_243 velocity = new class_243(0, 0, 0);
    public float yaw;
    public float pitch;
    public boolean gliding;

    public class_243 method_18798() {
        return velocity;
    }

    public float method_36454() {
        return yaw;
    }

    public int method_31478() {
        return (int) Math.floor(pos.field_1351);
    }

    /** Eyes are 1.62 above the feet standing and 0.4 while gliding. */
    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, gliding ? 0.4 : 1.62, 0));
    }

    public boolean method_6128() {
        return gliding;
    }
}
