// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_327 field_1772 = new class_327();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    private class_634 networkHandler;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // Every screen is sized 427 by 240; Minecraft uses the window's scaled size.
            screen.method_25423(this, 427, 240);
        }
    }

    // Connects as this player: a new connection, and a world of the players online holding what they hold.
    public void login(class_3222 player) {
        networkHandler = new class_634();
        field_1755 = null;
        field_1687 = new class_638();
        for (class_3222 online : player.method_5682().method_3760().players) {
            class_742 seen = online == player ? (field_1724 = new class_746(online.method_7334())) : new class_742(online.method_7334());
            seen.mainHandStack = online.mainHandStack;
            field_1687.method_18456().add(seen);
        }
    }
}
