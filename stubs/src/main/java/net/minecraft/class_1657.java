// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1657 {
    private final MinecraftServer server;
    private final GameProfile profile;
    public class_1799 mainHandStack = new class_1799(null);
    public final List<class_2561> chat = new ArrayList<>();
    public final List<class_2561> actionBar = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1657(MinecraftServer server, GameProfile profile) {
        this.server = server;
        this.profile = profile;
    }

    public UUID method_5667() {
        return profile.getId();
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    public GameProfile method_7334() {
        return profile;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
    }

    public boolean method_24518(class_1792 item) {
        return mainHandStack.method_31574(item);
    }

    /**
     * The hand is ignored and the main-hand stack always comes back; Minecraft gives the off-hand
     * stack for the off hand.
     */
    public class_1799 method_5998(class_1268 hand) {
        return mainHandStack;
    }

    /**
     * Volume and pitch are dropped, and the sound is only recorded, not played.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound);
    }
}
