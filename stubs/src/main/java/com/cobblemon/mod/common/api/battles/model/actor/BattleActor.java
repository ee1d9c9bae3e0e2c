// Stand-in for Cobblemon's BattleActor.
package com.cobblemon.mod.common.api.battles.model.actor;

import com.cobblemon.mod.common.battles.ActiveBattlePokemon;

import java.util.List;

import net.minecraft.class_3222;

/**
 * Unlike Cobblemon's abstract BattleActor, this one directly wraps at most one player.
 */
public class BattleActor {
    public final class_3222 player;
    private final List<ActiveBattlePokemon> activePokemon;

    public BattleActor(class_3222 player, List<ActiveBattlePokemon> activePokemon) {
        this.player = player;
        this.activePokemon = activePokemon;
    }

    public List<ActiveBattlePokemon> getActivePokemon() {
        return activePokemon;
    }
}
