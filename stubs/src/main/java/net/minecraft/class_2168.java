// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    /**
     * Gives null when there is no player, where Minecraft throws a command error.
     */
    public class_3222 method_9207() {
        return player;
    }
}
