package net.minecraft;

/** Stand-in for the game's ButtonWidget: pressing it runs its press action. */
public class class_4185 extends ClickableWidget {

    public interface PressAction {
        void onPress(class_4185 button);
    }

    private final PressAction action;

    private class_4185(int x, int y, int width, int height, class_2561 label, PressAction action) {
        super(x, y, width, height, label);
        this.action = action;
    }

    public static Builder method_46430(class_2561 label, PressAction action) {
        return new Builder(label, action);
    }

    @Override
    public void press() {
        action.onPress(this);
    }

    public static final class Builder {
        private final class_2561 label;
        private final PressAction action;
        private int x;
        private int y;
        private int width;
        private int height;

        private Builder(class_2561 label, PressAction action) {
            this.label = label;
            this.action = action;
        }

        /**
         * Unlike the game's builder, which defaults to 150 by 20 pixels, a size never set here
         * stays 0 by 0.
         */
        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, label, action);
        }
    }
}
