/*
 * Tracks which player each spectator follows and relays battle output to them. The single INSTANCE
 * owns a map from spectator UUID to target UUID. addSpectator and removeSpectator edit that map
 * and send feedback to the spectator. sendBattleChatMessage forwards a message to spectators whose
 * target is among a battle's players. onBattleTick looks up each target's current battle and sends
 * an HP summary to the spectator with method_7353(..., true). Because the map is keyed by
 * spectator, a spectator follows at most one target, while several spectators may share a target.
 */
package io.github.sybetix.battle_linker;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.battles.ActiveBattlePokemon;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class SpectatorManager {
    /**
     * The constructor is private, so every caller shares this one instance and its map.
     */
    public static final SpectatorManager INSTANCE = new SpectatorManager();

    // Map: Key = 観戦者(Observer), Value = 観戦されるターゲット(Battler)
    private final Map<UUID, UUID> spectators = new HashMap<>();

    private SpectatorManager() {}

    /**
     * プレイヤーを観戦者リストに追加します。
     * @param spectator 観戦を開始するプレイヤー
     * @param target 観戦の対象となるプレイヤー
     */
    public void addSpectator(class_1657 spectator, class_1657 target) {
        // put replaces any earlier target for this spectator, so switching targets needs no
        // removeSpectator call first.
        spectators.put(spectator.method_5667(), target.method_5667());
        // コマンドフィードバック
        spectator.method_7353(class_2561.method_43470(target.method_5477().getString() + " の観戦を開始します。").method_27692(class_124.field_1060), false);
    }

    /**
     * プレイヤーを観戦者リストから削除します。
     * @param spectator 観戦を停止するプレイヤー
     */
    public void removeSpectator(class_1657 spectator) {
        // remove returns the previous target or null, and that result alone decides which of the
        // two feedback messages is sent.
        if (spectators.remove(spectator.method_5667()) != null) {
            spectator.method_7353(class_2561.method_43470("観戦を停止しました。").method_27692(class_124.field_1054), false);
        } else {
            spectator.method_7353(class_2561.method_43470("あなたは現在誰も観戦していません。").method_27692(class_124.field_1061), false);
        }
    }

    /**
     * 特定のバトルの参加者に関連する観戦者にのみ、そのバトルのログを送信します。
     * @param battle ログの発生源となるバトル
     * @param message 送信するMinecraftのテキストメッセージ
     */
    public void sendBattleChatMessage(PokemonBattle battle, class_2561 message) {
        // バトルに参加しているプレイヤーのリストを取得
        List<class_3222> battlingPlayers = battle.getPlayers();
        // The server is reached through the first battling player, so a battle with no players
        // sends nothing and spectators are not scanned.
        if (battlingPlayers.isEmpty()) {
            return;
        }
        MinecraftServer server = battlingPlayers.get(0).method_5682();
        if (server == null) {
            return;
        }

        // 観戦者を走査し、その観戦対象がこのバトルに参加しているかを確認
        spectators.forEach((spectatorUuid, targetPlayerUuid) -> {
            for (class_3222 battlingPlayer : battlingPlayers) {
                if (battlingPlayer.method_5667().equals(targetPlayerUuid)) {
                    // ターゲットが見つかったので、そのプレイヤーにメッセージを送信
                    class_3222 spectatorPlayer = server.method_3760().method_14602(spectatorUuid);
                    // A null lookup means the spectator was not found among the server's players.
                    // Such a spectator is skipped for this message, but its map entry is kept.
                    if (spectatorPlayer != null) {
                        spectatorPlayer.method_7353(message, false);
                    }
                    // Ends the scan at the first matching player, so each spectator gets the
                    // message at most once per call.
                    break; 
                }
            }
        });
    }

    /**
     * 定期的に呼び出され、観戦者にHP情報をアクションバーに表示します。
     */
    public void onBattleTick() {
        if (spectators.isEmpty()) {
            return;
        }

        spectators.forEach((spectatorUuid, targetPlayerUuid) -> {
            // The battle is looked up fresh from the target's UUID on every call, so a spectator
            // follows the target into any later battle. While the target is in no battle, nothing
            // is sent, but the entry stays in the map.
            PokemonBattle targetBattle = BattleRegistry.INSTANCE.getBattleByParticipatingPlayerId(targetPlayerUuid);

            // ターゲットがまだバトル中か確認
            if (targetBattle != null) {
                // The server comes from the first player of the target's battle rather than from a
                // stored reference.
                class_3222 spectatorPlayer = targetBattle.getPlayers().get(0).method_5682().method_3760().method_14602(spectatorUuid);
                if (spectatorPlayer != null) {
                    class_2561 hpMessage = createActionBarHpMessage(targetBattle);
                    // 第2引数を true にすることで、アクションバー（チャットバーの上）に表示される
                    spectatorPlayer.method_7353(hpMessage, true);
                }
            }
        });
    }

    /**
     * アクションバーに表示するHP情報のテキストを生成します。
     * @param battle 対象のバトル
     * @return 生成されたText
     */
    private class_2561 createActionBarHpMessage(PokemonBattle battle) {
        // Builds one entry per non-null BattlePokemon in each actor's active slots, in actor
        // order. Slots whose getBattlePokemon() is null are skipped.
        List<class_2561> pokemonHpTexts = new java.util.ArrayList<>();
        battle.getActors().forEach(actor -> {
            for (ActiveBattlePokemon activePokemon : actor.getActivePokemon()) {
                BattlePokemon battlePokemon = activePokemon.getBattlePokemon();
                if (battlePokemon != null) {
                    int currentHp = battlePokemon.getHealth();
                    int maxHp = battlePokemon.getMaxHealth();
                    // A maxHp of 0 gives 0 instead of dividing by zero. For example, 30/120 gives
                    // 25.0, which takes the first branch (<= 25), and 61/120 gives about 50.8,
                    // which takes the last branch.
                    double percentage = (maxHp > 0) ? (double) currentHp / maxHp * 100 : 0;

                    // This initial value is always overwritten, because the three branches below
                    // cover every percentage.
                    class_124 color = class_124.field_1068;
                    if (percentage <= 25) color = class_124.field_1061;
                    else if (percentage <= 50) color = class_124.field_1054;
                    else color = class_124.field_1060;

                    // Produces "name: current/max (pct%)". %.0f rounds the percentage to a whole
                    // number, so 50.8 is shown as 51.
                    class_2561 pokemonText = battlePokemon.getName().method_27661()
                        .method_27693(": ")
                        .method_10852(class_2561.method_43470(currentHp + "/" + maxHp).method_27692(color))
                        .method_10852(class_2561.method_43470(" (" + String.format("%.0f", percentage) + "%)").method_27692(class_124.field_1080));
                    pokemonHpTexts.add(pokemonText);
                }
            }
        });

        // If no active Pokémon has data, a placeholder text is returned instead of an empty
        // message.
        if (pokemonHpTexts.isEmpty()) {
            return class_2561.method_43470("バトル中...");
        }

        if (pokemonHpTexts.size() == 1) {
            return pokemonHpTexts.get(0);
        }

        // Joins the entries with " | ", so three entries become "A | B | C". Each step calls
        // method_27661 on the running text before appending.
        class_2561 combinedMessage = pokemonHpTexts.get(0);
        for (int i = 1; i < pokemonHpTexts.size(); i++) {
            combinedMessage = combinedMessage.method_27661().method_10852(class_2561.method_43470(" | ").method_27692(class_124.field_1080)).method_10852(pokemonHpTexts.get(i));
        }
        return combinedMessage;
    }
}
