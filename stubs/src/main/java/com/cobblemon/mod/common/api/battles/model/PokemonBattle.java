// Stand-in for Cobblemon's PokemonBattle.
package com.cobblemon.mod.common.api.battles.model;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class PokemonBattle {
    private final List<BattleActor> actors;

    public PokemonBattle(List<BattleActor> actors) {
        this.actors = actors;
    }

    public Iterable<BattleActor> getActors() {
        return actors;
    }

    public List<class_3222> getPlayers() {
        return actors.stream().map(actor -> actor.player).filter(Objects::nonNull).toList();
    }

    public void broadcastChatMessage(class_2561 message) {
        getPlayers().forEach(player -> player.method_7353(message, false));
    }
}
