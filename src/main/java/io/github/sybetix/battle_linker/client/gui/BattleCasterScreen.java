/*
 * Screen for choosing a player to spectate. Every other player in the client's world gets a button
 * that sends the chat command "battlewatch player <name>" and then closes the screen. Further
 * buttons send "battlewatch stop" or simply close. method_25426 rebuilds the layout and refills
 * playerHeadInfos, and method_25394 draws a head image beside each recorded player button. State
 * has a single value, so this screen has no step flow.
 */
package io.github.sybetix.battle_linker.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_742;

@Environment(EnvType.CLIENT)
public class BattleCasterScreen extends class_437 {
    @Environment(EnvType.CLIENT)
    private enum State { PLAYER_SELECTION }
    private State currentState = State.PLAYER_SELECTION;

    @Environment(EnvType.CLIENT)
    private record PlayerHeadInfo(class_2960 skinTexture, int x, int y, int size) {}
    private List<PlayerHeadInfo> playerHeadInfos = new ArrayList<>();

    public BattleCasterScreen() {
        super(class_2561.method_43471("gui.battle_linker.battle_caster.title"));
    }

    @Override
    protected void method_25426() {
        this.method_37067();
        // Cleared before rebuilding so that repeated method_25426 calls do not pile up head
        // entries at stale positions.
        this.playerHeadInfos.clear();
        super.method_25426();
        buildPlayerSelectionUi();
    }

    private void buildPlayerSelectionUi() {
        // The local player (field_1724) is filtered out by UUID, so you cannot select yourself.
        List<class_1657> selectablePlayers = Objects.requireNonNull(this.field_22787.field_1687).method_18456().stream()
                .filter(player -> !player.method_5667().equals(this.field_22787.field_1724.method_5667()))
                .collect(Collectors.toList());

        int totalWidth = 200;
        int elementHeight = 20;
        int startX = this.field_22789 / 2 - totalWidth / 2;
        // Centers the list vertically. Each row takes 24 px (20 plus a 4 px gap), and 24 px more
        // is reserved below. For example, a height of 240 with 3 players gives 120 - (72 + 24)/2 =
        // 72.
        int startY = this.field_22790 / 2 - (selectablePlayers.size() * (elementHeight + 4) + 24) / 2;

        // When there is nobody to pick, only a button that closes the screen is shown. The stop
        // button is added only when the list is non-empty.
        if (selectablePlayers.isEmpty()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.battle_caster.text.no_players_nearby"), button -> this.method_25419())
                .method_46434(startX, startY, totalWidth, elementHeight).method_46431());
            return;
        }

        for (int i = 0; i < selectablePlayers.size(); i++) {
            class_1657 player = selectablePlayers.get(i);
            int yPos = startY + i * (elementHeight + 4);
            int headSize = 20;

            // Heads are recorded only for class_742 instances. Any other player still gets a
            // button but no head.
            if (player instanceof class_742 clientPlayer) {
                class_2960 skinTexture = clientPlayer.method_52814().comp_1626();
                playerHeadInfos.add(new PlayerHeadInfo(skinTexture, startX, yPos, headSize));
            }

            // The button starts after the 20 px head and a 4 px gap, which leaves it 200 - 24 =
            // 176 px wide.
            int buttonX = startX + headSize + 4;
            int buttonWidth = totalWidth - headSize - 4;
            this.method_37063(class_4185.method_46430(player.method_5477(), button -> {
                // The command uses the name from method_7334, not the method_5477 text shown on
                // the button.
                this.field_22787.method_1562().method_45731("battlewatch player " + player.method_7334().getName());
                this.method_25419();
            }).method_46434(buttonX, yPos, buttonWidth, elementHeight).method_46431());
        }

        // Stop sits directly below the last player row. Back goes one row lower and is 98 px wide,
        // which is (200 - 4) / 2.
        int stopButtonY = startY + selectablePlayers.size() * (elementHeight + 4);
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.battle_linker.battle_caster.stop_watching"), button -> {
            this.field_22787.method_1562().method_45731("battlewatch stop");
            this.method_25419();
        }).method_46434(startX, stopButtonY, totalWidth, elementHeight).method_46431());
        
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.battle_linker.button.back"), button -> this.method_25419())
            .method_46434(startX, stopButtonY + elementHeight + 4, 98, elementHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn after super, centered on width/2 at a fixed y of 20.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        
        for (PlayerHeadInfo info : playerHeadInfos) {
            // Two 8x8 source regions of a 64x64 texture, at offsets 8,8 and 40,8, are scaled into
            // the same square, with the second drawn after the first.
            context.method_25293(info.skinTexture(), info.x(), info.y(), info.size(), info.size(), 8, 8, 8, 8, 64, 64);
            context.method_25293(info.skinTexture(), info.x(), info.y(), info.size(), info.size(), 40, 8, 8, 8, 64, 64);
        }
    }
}
