// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public static boolean shiftDown;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {}

    protected void method_37067() {
        children.clear();
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_364> method_25396() {
        return children;
    }

    // The host's click: presses the child labelled with this text or key.
    public void press(String label) {
        children.stream().map(class_339.class::cast).filter(child -> child.method_25369().getString().equals(label))
            .findFirst().orElseThrow(() -> new IllegalStateException("No " + label + " on " + getClass().getSimpleName())).onPress();
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Counts calls instead of drawing a background.
        context.backgrounds++;
    }

    public boolean method_25421() {
        return true;
    }

    public static boolean method_25442() {
        // Reads a flag that callers set, not the keyboard as Minecraft does.
        return shiftDown;
    }
}
