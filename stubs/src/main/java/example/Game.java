// The example that plays the host: a server, three players and their clients, a battle.
package example;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.battles.ActiveBattlePokemon;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Game {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_2960 pcOn = class_2960.method_60655("cobblemon", "pc.on");
        class_2378.method_10230(class_7923.field_41172, pcOn, new class_3414(pcOn));
        class_1792 linker = class_7923.field_41178.method_10223(class_2960.method_60655("battle_linker", "battle_linker"));
        class_1792 caster = class_7923.field_41178.method_10223(class_2960.method_60655("battle_linker", "battle_caster"));

        MinecraftServer server = new MinecraftServer();
        class_3222 alice = server.join("Alice"), bob = server.join("Bob"), carol = server.join("Carol");
        alice.mainHandStack = new class_1799(caster);
        bob.mainHandStack = carol.mainHandStack = new class_1799(linker);
        class_310 client = class_310.method_1551();

        client.login(alice);
        caster.method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
        client.field_1755.press("Bob");
        System.out.println("Alice's client sent " + client.method_1562().sent);
        for (String command : client.method_1562().sent) {
            server.commands.execute(command, new class_2168(alice));
        }

        client.login(carol);
        linker.method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
        client.field_1755.press("gui.battle_linker.rule.1v1");
        client.field_1755.press("Bob");
        client.field_1755.press("gui.battle_linker.button.send_challenge");
        System.out.println("Carol's client sent " + client.method_1562().sent);

        PokemonBattle battle = BattleRegistry.INSTANCE.startBattle(
            new BattleActor(bob, List.of(new ActiveBattlePokemon(new BattlePokemon("Pikachu", 30, 35)))),
            new BattleActor(carol, List.of(new ActiveBattlePokemon(new BattlePokemon("Eevee", 12, 55)))));
        battle.broadcastChatMessage(class_2561.method_43470("Bob's Pikachu used Thunderbolt!"));
        BattleRegistry.INSTANCE.tick();
        server.commands.execute("battlewatch stop", new class_2168(alice));

        for (class_3222 player : server.method_3760().players) {
            System.out.println(player.method_7334().getName() + " saw " + player.chat + ", action bar " + player.actionBar);
        }
    }
}
