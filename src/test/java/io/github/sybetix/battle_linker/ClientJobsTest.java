/*
 * Drives the mod's client side end to end: using either item opens its screen, widgets are pressed
 * by their label, and whatever a screen sends is read back as command strings from the client's
 * connection. It also checks the tooltip callback for both items, the call order of BattleLogEvent
 * listeners and that data generation makes one pack. JUnit builds a new instance for each test, so
 * each test gets a fresh server from Host. The client from class_310.method_1551(),
 * BattleLogEvent.EVENT and class_437.shiftDown are static and outlive a test.
 */
package io.github.sybetix.battle_linker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.sybetix.battle_linker.client.gui.BattleCasterScreen;
import io.github.sybetix.battle_linker.client.gui.BattleLinkerScreen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ClientJobsTest {
    private static final class_1792 LINKER = Battle_linker.BATTLE_LINKER_ITEM;
    private static final class_1792 CASTER = Battle_linker.BATTLE_CASTER_ITEM;
    /**
     * Creating the first instance also runs Host's one-time static set-up before any test body.
     */
    private final MinecraftServer server = Host.server();
    private final class_310 client = class_310.method_1551();

    @Test
    void usingTheLinkerOpensItsScreenOnlyOnTheClient() {
        class_3222 alice = Host.join(server, "Alice", LINKER);
        client.login(alice);
        LINKER.method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
        // A list holding exactly one PC_ON shows the sound plays once, not twice.
        assertEquals(List.of(Host.PC_ON), client.field_1724.sounds);
        assertInstanceOf(BattleLinkerScreen.class, client.field_1755);

        // The screen is cleared first so that the null check below proves the second use opened
        // nothing.
        client.method_1507(null);
        // Used by the server player in a world built with false, the item still returns the held
        // stack but plays no sound and opens no screen.
        class_1271<class_1799> result = LINKER.method_7836(new class_1937(false), alice, class_1268.field_5808);
        assertSame(alice.mainHandStack, result.value());
        assertTrue(alice.sounds.isEmpty());
        assertNull(client.field_1755);
    }

    @Test
    void linkerScreenSendsTheChallenge() {
        class_3222 alice = Host.join(server, "Alice", LINKER);
        Host.join(server, "Bob", LINKER);
        Host.join(server, "Carol", CASTER);
        client.login(alice);
        LINKER.method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
        class_437 screen = client.field_1755;
        // Only Bob is offered: Alice, the user, is left out, and so is Carol, who holds the
        // caster.
        screen.press("gui.battle_linker.rule.2v2");
        assertEquals(List.of("Bob", "gui.battle_linker.button.back"), labels(screen));
        // Going back from the challenge form returns to the same candidate list, not to the rule
        // choice.
        screen.press("Bob");
        screen.press("gui.battle_linker.button.back");
        assertEquals(List.of("Bob", "gui.battle_linker.button.back"), labels(screen));
        screen.press("Bob");
        // Child 0 of the challenge form is the level field.
        class_342 level = (class_342) screen.method_25396().get(0);
        // After an over-range entry, a non-numeric one and an eleven-digit one, the field still
        // reads 50, and that level is the one sent.
        level.method_1852("101");
        level.method_1852("abc");
        level.method_1852("12345678901");
        assertEquals("50", level.method_1882());
        screen.press("gui.battle_linker.checkbox.nopreview");
        screen.press("gui.battle_linker.button.send_challenge");
        // Rule, opponent, level and checkbox go out as one space-separated command, and sending
        // closes the screen.
        assertEquals(List.of("challenge2v2 Bob level 50 nopreview"), client.method_1562().sent);
        assertNull(client.field_1755);

        // A new screen is installed by hand, which skips the item use and its sound.
        client.method_1507(screen = new BattleLinkerScreen());
        screen.press("gui.battle_linker.rule.1v1");
        screen.press("Bob");
        ((class_342) screen.method_25396().get(0)).method_1852("");
        screen.press("gui.battle_linker.button.send_challenge");
        assertEquals(1, client.method_1562().sent.size());
        assertNull(client.field_1755);
    }

    @Test
    void screensDrawTheirBackgroundOncePerFrame() {
        client.login(Host.join(server, "Alice", LINKER));
        for (class_437 screen : List.of(new BattleLinkerScreen(), new BattleCasterScreen())) {
            // A new context for each screen keeps each background count to that screen's single
            // render call.
            class_332 context = new class_332();
            client.method_1507(screen);
            screen.method_25394(context, 0, 0, 0);
            assertEquals(1, context.backgrounds);
        }
    }

    @Test
    void linkerScreenWithNoCandidateGoesBackToRules() {
        client.login(Host.join(server, "Alice", LINKER));
        client.method_1507(new BattleLinkerScreen());
        // With Alice alone there is no candidate, so the list holds only the no-players message.
        client.field_1755.press("gui.battle_linker.rule.double");
        assertEquals(List.of("gui.battle_linker.text.no_players_nearby"), labels(client.field_1755));
        client.field_1755.press("gui.battle_linker.text.no_players_nearby");
        // Pressing the message returns to the rule choice, whose screen has seven children.
        assertEquals(7, client.field_1755.method_25396().size());
    }

    @Test
    void casterScreenSendsWatchAndStop() {
        class_3222 alice = Host.join(server, "Alice", CASTER);
        client.login(alice);
        CASTER.method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
        assertEquals(List.of(Host.PC_ON), client.field_1724.sounds);
        // Unlike the linker, the caster shows its list at once, and pressing its no-players
        // message closes the screen instead of going back.
        assertEquals(List.of("gui.battle_caster.text.no_players_nearby"), labels(client.field_1755));
        client.field_1755.press("gui.battle_caster.text.no_players_nearby");
        assertNull(client.field_1755);

        // Bob holds nothing, yet the caster still offers him.
        Host.join(server, "Bob", null);
        client.login(alice);
        client.method_1507(new BattleCasterScreen());
        client.field_1755.press("Bob");
        client.method_1507(new BattleCasterScreen());
        client.field_1755.press("gui.battle_linker.battle_caster.stop_watching");
        // Both commands reach the connection in press order, each sent from a separately opened
        // caster screen.
        assertEquals(List.of("battlewatch player Bob", "battlewatch stop"), client.method_1562().sent);
        assertNull(client.field_1755);
    }

    @Test
    void tooltipsOfBothItemsFollowShift() {
        // shiftDown is static, so the test sets it for each half and leaves it false for later
        // tests.
        class_437.shiftDown = true;
        assertEquals(List.of("tooltip.battle_linker.condition", "tooltip.battle_linker.flavor"), tooltip(LINKER));
        assertEquals(List.of("tooltip.battle_caster.condition", "tooltip.battle_caster.flavor"), tooltip(CASTER));
        class_437.shiftDown = false;
        assertEquals(List.of("tooltip.battle_linker.action", "tooltip.battle_linker.shift_prompt"), tooltip(LINKER));
        assertEquals(List.of("tooltip.battle_caster.action", "tooltip.battle_caster.shift_prompt"), tooltip(CASTER));
        // An item that is neither of the mod's two gets no lines.
        assertEquals(List.of(), tooltip(new class_1792(new class_1792.class_1793())));
    }

    @Test
    void battleLogListenersRunInOrderUntilOneThrows() {
        List<String> ran = new ArrayList<>();
        // These listeners stay on the static event after the test ends.
        BattleLogEvent.EVENT.register((battle, instructions) -> ran.add("first"));
        BattleLogEvent.EVENT.register((battle, instructions) -> ran.add("second"));
        BattleLogEvent.EVENT.register((battle, instructions) -> { throw new IllegalStateException(); });
        BattleLogEvent.EVENT.register((battle, instructions) -> ran.add("after"));
        // The third listener's exception escapes the invoker, so "after" never runs. Null
        // arguments are fine because no listener here reads them.
        assertThrows(IllegalStateException.class, () -> BattleLogEvent.EVENT.invoker().onLog(null, null));
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    void dataGenerationCreatesOnePack() {
        FabricDataGenerator generator = new FabricDataGenerator();
        // Every datagen entrypoint gets the same generator, and between them they must create
        // exactly one pack.
        FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
            .forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        assertEquals(1, generator.packs.size());
    }

    private static List<String> labels(class_437 screen) {
        // Casts every child to class_339, so a screen with any other kind of child makes this
        // throw. Labels come back in child order.
        return screen.method_25396().stream().map(child -> ((class_339) child).method_25369().getString()).toList();
    }

    private static List<String> tooltip(class_1792 item) {
        List<class_2561> lines = new ArrayList<>();
        // Runs every tooltip listener on a fresh stack of the item with null context and type, and
        // collects the lines in the order they are added.
        ItemTooltipCallback.EVENT.invoker().getTooltip(new class_1799(item), null, null, lines);
        return lines.stream().map(class_2561::getString).toList();
    }
}
