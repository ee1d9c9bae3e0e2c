/*
 * Registers the /battlewatch command, which links the player running it to a target player through
 * the shared SpectatorManager.INSTANCE, or removes that link. The bare root and the stop literal
 * both run stopWatching. The player literal runs startWatching only once a target argument is
 * given. Each handler reads the executing player from the command source and passes it to the
 * manager.
 */
package io.github.sybetix.battle_linker.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.sybetix.battle_linker.SpectatorManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class BattleWatchCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        // "/battlewatch" on its own behaves like "/battlewatch stop"
        dispatcher.register(class_2170.method_9247("battlewatch")
                .executes(BattleWatchCommand::stopWatching)
                .then(class_2170.method_9247("stop")
                        .executes(BattleWatchCommand::stopWatching))
                .then(class_2170.method_9247("player")
                        .then(class_2170.method_9244("target", class_2186.method_9305())
                                .executes(BattleWatchCommand::startWatching))));
    }

    /**
     * Both players are resolved before addSpectator is called, so if either lookup throws, the
     * manager is never touched; returning 1 reports one success to Brigadier.
     */
    private static int startWatching(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 spectator = context.getSource().method_9207();
        class_3222 target = class_2186.method_9315(context, "target");
        SpectatorManager.INSTANCE.addSpectator(spectator, target);
        return 1;
    }

    /**
     * Only the executing player is needed, and removeSpectator is called even if that player is
     * not watching anyone.
     */
    private static int stopWatching(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 spectator = context.getSource().method_9207();
        SpectatorManager.INSTANCE.removeSpectator(spectator);
        return 1;
    }
}
