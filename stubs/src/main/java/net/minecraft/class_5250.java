// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    public final String content;
    public final String key;
    public class_124 formatting;
    public final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content, String key) {
        this.content = content;
        this.key = key;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Keeps only the last formatting; Minecraft merges each one into the style, so a color and
        // bold both stay.
        this.formatting = formatting;
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content, key).method_27692(formatting);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
