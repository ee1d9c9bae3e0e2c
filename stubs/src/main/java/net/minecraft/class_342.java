// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

import java.util.Objects;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    private String text = "";
    private Predicate<String> predicate = Objects::nonNull;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(message);
    }

    public void method_1852(String text) {
        // There is no length cap; Minecraft cuts text past the field's maximum, 32 by default.
        if (predicate.test(text)) {
            this.text = text;
        }
    }

    public void method_1890(Predicate<String> predicate) {
        this.predicate = predicate;
    }

    public String method_1882() {
        return text;
    }
}
