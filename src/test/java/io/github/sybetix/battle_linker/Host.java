/*
 * Initialises the mod once for every test class that touches it, running the loader's main and
 * then client entrypoints in a static initialiser. After that it hands out new servers and players
 * holding a chosen item.
 */
package io.github.sybetix.battle_linker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Loads the mod once, as the game does, with Cobblemon's PC sound registered.
 */
final class Host {
    static final class_3414 PC_ON = new class_3414(class_2960.method_60655("cobblemon", "pc.on"));

    static {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // PC_ON is assigned before this block in textual order, so it is non-null here. Tests
        // compare played sounds against this same instance.
        class_2378.method_10230(class_7923.field_41172, PC_ON.id(), PC_ON);
    }

    static MinecraftServer server() {
        return new MinecraftServer();
    }

    static class_3222 join(MinecraftServer server, String name, class_1792 held) {
        class_3222 player = server.join(name);
        // Replaces the main-hand stack with a fresh stack of held; ServerJobsTest passes null
        // here.
        player.mainHandStack = new class_1799(held);
        return player;
    }
}
