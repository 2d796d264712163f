package net.minecraft;

/** Stand-in for the game's SliderWidget: a value from 0 to 1 that updates its label and applies itself. */
public abstract class class_357 extends ClickableWidget {

    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 label, double value) {
        super(x, y, width, height, label);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    /** The game moves the slider: the value is clamped, applied when it changed, and the label updated. */
    public void setValue(double value) {
        double old = field_22753;
        field_22753 = Math.max(0.0, Math.min(1.0, value));
        if (field_22753 != old) method_25344();
        method_25346();
    }
}
