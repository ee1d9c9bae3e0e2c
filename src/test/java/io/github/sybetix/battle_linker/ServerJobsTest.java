/*
 * Exercises the mod's server side: what onInitialize registers, the chat replies of the
 * battlewatch command, how battle chat reaches spectators and the action-bar HP line written on
 * tick. Each test instance gets a fresh server with Alice, Bob and Carol holding nothing. Commands
 * run through that server's dispatcher. Battles are started on the static BattleRegistry.INSTANCE,
 * so they stay registered for later tests.
 */
package io.github.sybetix.battle_linker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.battles.ActiveBattlePokemon;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private final MinecraftServer server = Host.server();
    private final class_3222 alice = Host.join(server, "Alice", null);
    private final class_3222 bob = Host.join(server, "Bob", null);
    private final class_3222 carol = Host.join(server, "Carol", null);

    @Test
    void onInitializeRegistersItemsGroupEntriesAndCommand() {
        assertEquals(Battle_linker.BATTLE_LINKER_ITEM, class_7923.field_41178.method_10223(class_2960.method_60655("battle_linker", "battle_linker")));
        assertEquals(Battle_linker.BATTLE_CASTER_ITEM, class_7923.field_41178.method_10223(class_2960.method_60655("battle_linker", "battle_caster")));
        assertEquals(List.of(1, 1), List.of(Battle_linker.BATTLE_LINKER_ITEM.method_7882(), Battle_linker.BATTLE_CASTER_ITEM.method_7882()));
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        // The group event adds the linker and then the caster, in that order, and nothing else.
        assertEquals(List.of(Battle_linker.BATTLE_LINKER_ITEM, Battle_linker.BATTLE_CASTER_ITEM), entries.items);
        assertEquals(List.of("battlewatch"), server.commands.getRoot().children.stream().map(node -> node.name).toList());
    }

    @Test
    void battlewatchStartsReplacesAndStops() throws Exception {
        run(alice, "battlewatch player Carol");
        // Switching from Carol to Bob gives only a new start line, with no stop line in between.
        run(alice, "battlewatch player Bob");
        // An unknown name throws and adds no chat line. The stop that follows still reports
        // stopping, so the watch on Bob survives the failure.
        assertThrows(CommandSyntaxException.class, () -> run(alice, "battlewatch player Nobody"));
        run(alice, "battlewatch stop");
        run(alice, "battlewatch stop");
        // With no one watched, a bare battlewatch answers with the same not-watching line as a
        // second stop.
        run(alice, "battlewatch");
        String notWatching = "あなたは現在誰も観戦していません。";
        assertEquals(List.of("Carol の観戦を開始します。", "Bob の観戦を開始します。", "観戦を停止しました。", notWatching, notWatching), strings(alice.chat));
        // subList(1, 4) takes the Bob start line, the stop line and the first not-watching line.
        assertEquals(List.of(class_124.field_1060, class_124.field_1054, class_124.field_1061), colours(alice.chat.subList(1, 4)));
    }

    @Test
    void battleChatReachesOnlyTheSpectatorsOfItsPlayers() throws Exception {
        class_3222 dave = Host.join(server, "Dave", null);
        run(alice, "battlewatch player Bob");
        // Dave watches Alice, who only spectates, so the check below shows chat is not passed on
        // from one spectator to the next.
        run(dave, "battlewatch player Alice");
        BattleRegistry.INSTANCE.startBattle(actor(bob), actor(carol)).broadcastChatMessage(class_2561.method_43470("Go!"));
        BattleRegistry.INSTANCE.tick();
        assertEquals(List.of("Bob の観戦を開始します。", "Go!"), strings(alice.chat));
        assertEquals(List.of("Go!"), strings(bob.chat));
        assertEquals(List.of("Alice の観戦を開始します。"), strings(dave.chat));
        assertEquals(List.of(), dave.actionBar);
    }

    @Test
    void tickShowsHpOfActivePokemonInBands() throws Exception {
        run(alice, "battlewatch player Bob");
        // The null third slot makes an empty active slot, which the HP line skips.
        BattleRegistry.INSTANCE.startBattle(actor(bob, new BattlePokemon("Pikachu", 30, 120), new BattlePokemon("Raichu", 60, 120), null),
            actor(carol, new BattlePokemon("Eevee", 2, 3), new BattlePokemon("Ditto", 0, 0)));
        BattleRegistry.INSTANCE.tick();
        class_5250 line = (class_5250) alice.actionBar.get(0);
        // Bob's side comes before Carol's. Percentages round to nearest (2/3 gives 67, not 66),
        // and a 0/0 slot shows 0%.
        assertEquals("Pikachu: 30/120 (25%) | Raichu: 60/120 (50%) | Eevee: 2/3 (67%) | Ditto: 0/0 (0%)", line.getString());
        List<class_2561> hpParts = new ArrayList<>();
        collectHpParts(line, hpParts);
        // 25% and 0% share field_1061, 50% gets field_1054 and 67% gets field_1060, so the colour
        // follows HP bands.
        assertEquals(List.of(class_124.field_1061, class_124.field_1054, class_124.field_1060, class_124.field_1061), colours(hpParts));

        class_3222 erin = Host.join(server, "Erin", null);
        run(carol, "battlewatch player Erin");
        // The cast makes a one-element array holding null. An uncast null would be taken as the
        // array itself, and Arrays.stream would throw.
        BattleRegistry.INSTANCE.startBattle(actor(erin, (BattlePokemon) null));
        BattleRegistry.INSTANCE.tick();
        // Carol gets the fallback line because Erin's only slot is empty. Since it is her only
        // entry, she also got nothing at the earlier tick, when she fought but watched no one.
        assertEquals(List.of("バトル中..."), strings(carol.actionBar));
    }

    private static void run(class_3222 player, String command) throws Exception {
        // Goes through the player's own server dispatcher with a fresh class_2168 for that player,
        // so a failed parse surfaces as CommandSyntaxException.
        player.method_5682().commands.execute(command, new class_2168(player));
    }

    private static BattleActor actor(class_3222 player, BattlePokemon... active) {
        return new BattleActor(player, Arrays.stream(active).map(ActiveBattlePokemon::new).toList());
    }

    private static List<String> strings(List<class_2561> texts) {
        return texts.stream().map(class_2561::getString).toList();
    }

    private static List<class_124> colours(List<class_2561> texts) {
        return texts.stream().map(text -> ((class_5250) text).formatting).toList();
    }

    private static void collectHpParts(class_2561 text, List<class_2561> parts) {
        // Walks the text depth-first and keeps each component whose whole content looks like
        // 30/120, so the parts come out in display order.
        if (((class_5250) text).content.matches("\\d+/\\d+")) parts.add(text);
        ((class_5250) text).siblings.forEach(sibling -> collectHpParts(sibling, parts));
    }
}
