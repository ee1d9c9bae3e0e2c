// Stand-in for Minecraft's SimpleRegistry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        // A repeated id silently replaces the entry; Minecraft throws instead.
        entries.put(id, entry);
    }

    @Override
    public T method_10223(class_2960 id) {
        return entries.get(id);
    }
}
