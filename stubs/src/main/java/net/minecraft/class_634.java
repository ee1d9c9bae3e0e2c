// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<String> sent = new ArrayList<>();

    public void method_45731(String command) {
        // Records the command instead of sending it.
        sent.add(command);
    }
}
