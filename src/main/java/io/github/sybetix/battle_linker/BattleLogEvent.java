/*
 * Defines a Fabric event that hands a PokemonBattle and its InstructionSet to listeners. EVENT is
 * array-backed, and its invoker calls onLog on each registered listener in turn with the same two
 * arguments.
 */
package io.github.sybetix.battle_linker;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.battles.dispatch.InstructionSet;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public interface BattleLogEvent {
    // すべてのリスナーを保持するイベント本体
    Event<BattleLogEvent> EVENT = EventFactory.createArrayBacked(BattleLogEvent.class,
        (listeners) -> (battle, instructionSet) -> {
            for (BattleLogEvent listener : listeners) {
                listener.onLog(battle, instructionSet);
            }
        });

    // イベントに登録されたリスナーが実行するメソッド
    void onLog(PokemonBattle battle, InstructionSet instructionSet);
}
