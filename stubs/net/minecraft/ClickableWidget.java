package net.minecraft;

/** Stand-in for the game's clickable widget: a box with a label, which the game can press. */
public abstract class ClickableWidget {

    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 label;

    protected ClickableWidget(int x, int y, int width, int height, class_2561 label) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    public String label() {
        return label.string();
    }

    /** What a click does; nothing unless the widget says otherwise. */
    public void press() {}

    void render(class_332 context, class_327 textRenderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(textRenderer, label, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
