// Stand-in for Minecraft's DrawContext.
package net.minecraft;

public class class_332 {
    public int backgrounds;

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {}

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        // Returns x unchanged; Minecraft returns where the text ends.
        return x;
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {}
}
