// Stand-in for Cobblemon's BattleRegistry.
package com.cobblemon.mod.common.battles;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BattleRegistry {
    public static final BattleRegistry INSTANCE = new BattleRegistry();

    private final List<PokemonBattle> battles = new ArrayList<>();

    public PokemonBattle startBattle(BattleActor... actors) {
        PokemonBattle battle = new PokemonBattle(List.of(actors));
        battles.add(battle);
        return battle;
    }

    /**
     * No battle is ever removed in this stub, unlike Cobblemon, which drops closed ones; the
     * earliest match wins.
     */
    public PokemonBattle getBattleByParticipatingPlayerId(UUID playerId) {
        return battles.stream()
            .filter(battle -> battle.getPlayers().stream().anyMatch(player -> player.method_5667().equals(playerId)))
            .findFirst().orElse(null);
    }

    // Cobblemon advances each battle here; the stand-in's battles run no turns.
    public void tick() {}
}
