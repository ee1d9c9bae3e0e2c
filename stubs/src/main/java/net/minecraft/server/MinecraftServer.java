// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();

    public MinecraftServer() {
        // Command registration runs at construction, with a null registry access, where Minecraft
        // passes a real one.
        CommandRegistrationCallback.EVENT.invoker().register(commands, null, class_2170.class_5364.DEDICATED);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3222 join(String name) {
        // Joins get a random UUID, with no login or profile lookup.
        class_3222 player = new class_3222(this, new GameProfile(UUID.randomUUID(), name));
        playerManager.players.add(player);
        return player;
    }
}
