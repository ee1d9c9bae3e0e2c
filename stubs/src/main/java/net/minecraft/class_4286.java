// Stand-in for Minecraft's CheckboxWidget.
package net.minecraft;

public class class_4286 extends class_339 {
    private boolean checked;

    private class_4286(class_2561 message) {
        super(message);
    }

    /**
     * The text renderer is ignored.
     */
    public static Builder method_54787(class_2561 message, class_327 textRenderer) {
        return new Builder(message);
    }

    public boolean method_20372() {
        return checked;
    }

    @Override
    public void onPress() {
        checked = !checked;
    }

    public static class Builder {
        private final class_2561 message;

        private Builder(class_2561 message) {
            this.message = message;
        }

        /**
         * Position is dropped.
         */
        public Builder method_54789(int x, int y) {
            return this;
        }

        public class_4286 method_54788() {
            return new class_4286(message);
        }
    }
}
