package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's Screen: a set of widgets laid out on the window's scaled size. */
public class class_437 {

    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<ClickableWidget> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {}

    /** The game's own set-up when the screen is opened. */
    public void open(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    protected void method_25426() {}

    protected void method_41843() {
        widgets.clear();
        method_25426();
    }

    protected <T extends ClickableWidget> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * Mouse position and delta are ignored here, unlike the game, which passes them to its
     * widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (ClickableWidget widget : widgets) widget.render(context, field_22793);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public List<String> labels() {
        return widgets.stream().map(ClickableWidget::label).toList();
    }

    /** The game finds a widget by the start of its label. */
    public ClickableWidget widget(String label) {
        return widgets.stream().filter(w -> w.label().startsWith(label)).findFirst().orElseThrow();
    }
}
