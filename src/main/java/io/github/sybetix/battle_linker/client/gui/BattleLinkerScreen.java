/*
 * Challenge screen with three steps: pick a rule, pick a player for whom
 * method_24518(BATTLE_LINKER_ITEM) is true, then set a level and a nopreview option and send a
 * challenge chat command. currentState chooses which builder method_25426 runs. Every navigation
 * button sets the state and calls method_25426 again, which clears the old widgets and the head
 * list before building the new step. selectedRule and selectedPlayer carry choices between steps.
 * levelField and noPreviewCheckbox are created in the final step and read by sendCommand.
 */
package io.github.sybetix.battle_linker.client.gui;

import io.github.sybetix.battle_linker.Battle_linker;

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
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_742;

@Environment(EnvType.CLIENT)
public class BattleLinkerScreen extends class_437 {
    @Environment(EnvType.CLIENT)
    private record PlayerHeadInfo(class_2960 skinTexture, int x, int y, int size) {}
    private List<PlayerHeadInfo> playerHeadInfos = new ArrayList<>();

    @Environment(EnvType.CLIENT)
    private enum State { RULE_SELECTION, PLAYER_SELECTION, FINAL_SETTINGS }
    /**
     * This field survives method_25426 rebuilds, so each rebuild shows whichever step is current.
     */
    private State currentState = State.RULE_SELECTION;
    private String selectedRule;
    private class_1657 selectedPlayer;
    private class_342 levelField;
    private class_4286 noPreviewCheckbox;
    /**
     * Each entry serves as both a translation key suffix (gui.battle_linker.rule.<rule>) and the
     * tail of the command name. For example, 2v2 gives challenge2v2.
     */
    private static final String[] RULES = {"1v1", "2v2", "3v3", "4v4", "5v5", "6v6", "double"};

    public BattleLinkerScreen() {
        super(class_2561.method_43471("gui.battle_linker.title"));
    }

    @Override
    protected void method_25426() {
        this.method_37067();
        this.playerHeadInfos.clear();
        super.method_25426();
        switch (currentState) {
            case RULE_SELECTION -> buildRuleSelectionUi();
            case PLAYER_SELECTION -> buildPlayerSelectionUi();
            case FINAL_SETTINGS -> buildFinalSettingsUi();
        }
    }

    private void buildRuleSelectionUi() {
        int buttonWidth = 200;
        int buttonHeight = 20;
        int startX = this.field_22789 / 2 - buttonWidth / 2;
        // Centers the seven rule rows of 24 px each. With a height of 240, startY = 120 - 168/2 =
        // 36.
        int startY = this.field_22790 / 2 - (RULES.length * (buttonHeight + 4)) / 2;
        for (int i = 0; i < RULES.length; i++) {
            String rule = RULES[i];
            String key = "gui.battle_linker.rule." + rule;
            this.method_37063(class_4185.method_46430(class_2561.method_43471(key), button -> {
                this.selectedRule = rule;
                this.currentState = State.PLAYER_SELECTION;
                this.method_25426();
            }).method_46434(startX, startY + i * (buttonHeight + 4), buttonWidth, buttonHeight).method_46431());
        }
    }

    private void buildPlayerSelectionUi() {
        // Offers only players for whom method_24518 with BATTLE_LINKER_ITEM is true, and removes
        // the local player by UUID.
        List<class_1657> selectablePlayers = Objects.requireNonNull(this.field_22787.field_1687).method_18456().stream()
                .filter(p -> p.method_24518(Battle_linker.BATTLE_LINKER_ITEM))
                .filter(player -> !player.method_5667().equals(this.field_22787.field_1724.method_5667()))
                .collect(Collectors.toList());
        
        int totalWidth = 200;
        int elementHeight = 20;
        int startX = this.field_22789 / 2 - totalWidth / 2;
        int startY = this.field_22790 / 2 - (selectablePlayers.size() * (elementHeight + 4) + 24) / 2;

        // Here the empty-state button returns to rule selection instead of closing the screen.
        if (selectablePlayers.isEmpty()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.battle_linker.text.no_players_nearby"), button -> {
                this.currentState = State.RULE_SELECTION;
                this.method_25426();
            }).method_46434(startX, startY, totalWidth, elementHeight).method_46431());
            return;
        }

        for (int i = 0; i < selectablePlayers.size(); i++) {
            class_1657 player = selectablePlayers.get(i);
            int yPos = startY + i * (elementHeight + 4);
            int headSize = 20;
            
            if (player instanceof class_742 clientPlayer) {
                class_2960 skinTexture = clientPlayer.method_52814().comp_1626();
                playerHeadInfos.add(new PlayerHeadInfo(skinTexture, startX, yPos, headSize));
            }

            int buttonX = startX + headSize + 4;
            int buttonWidth = totalWidth - headSize - 4;
            this.method_37063(class_4185.method_46430(player.method_5477(), button -> {
                // Keeps the player object itself. sendCommand reads its method_7334 name later.
                this.selectedPlayer = player;
                this.currentState = State.FINAL_SETTINGS;
                this.method_25426();
            }).method_46434(buttonX, yPos, buttonWidth, elementHeight).method_46431());
        }
        // Back goes 4 px below where another row would start, under the last player row.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.battle_linker.button.back"), button -> {
            this.currentState = State.RULE_SELECTION;
            this.method_25426();
        }).method_46434(startX, startY + selectablePlayers.size() * (elementHeight + 4) + 4, 98, elementHeight).method_46431());
    }
    
    private void buildFinalSettingsUi() {
        int elementWidth = 200;
        int startX = this.field_22789 / 2 - elementWidth / 2;
        // Recreated and preset to 50 each time this step is built, so a value typed earlier is
        // lost after going back.
        this.levelField = new class_342(this.field_22793, startX, this.field_22790 / 2 - 40, elementWidth, 20, class_2561.method_43470("Level"));
        this.levelField.method_1852("50");
        // Accepts leading zeros followed by at most three digits with a value of 100 or less, and
        // also accepts empty text. So 100 and 0100 pass, while 101 and 1000 fail. An empty field
        // is allowed while typing, but sendCommand then refuses to send.
        this.levelField.method_1890(s -> s.matches("0*[0-9]{0,3}") && (s.isEmpty() || Integer.parseInt(s) <= 100));
        this.method_37063(this.levelField);
        this.noPreviewCheckbox = class_4286.method_54787(class_2561.method_43471("gui.battle_linker.checkbox.nopreview"), this.field_22793)
            .method_54789(startX, this.field_22790 / 2 - 10).method_54788();
        this.method_37063(this.noPreviewCheckbox);
        // Closes the screen even when sendCommand returns early, in which case no command is sent.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.battle_linker.button.send_challenge"), button -> {
            sendCommand();
            this.method_25419();
        }).method_46434(startX, this.field_22790 / 2 + 20, elementWidth, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.battle_linker.button.back"), button -> {
            this.currentState = State.PLAYER_SELECTION;
            this.method_25426();
        }).method_46434(startX, this.field_22790 / 2 + 50, 98, 20).method_46431());
    }

    private void sendCommand() {
        // Sends nothing if the rule, the player or the level text is missing.
        if (this.selectedRule == null || this.selectedPlayer == null || this.levelField.method_1882().isEmpty()) return;
        String level = this.levelField.method_1882();
        String playerName = this.selectedPlayer.method_7334().getName();
        boolean noPreview = this.noPreviewCheckbox.method_20372();
        // For example, rule 3v3, level 50 and the box checked give "challenge3v3 <name> level 50
        // nopreview". Leading zeros pass through unchanged, so 007 is sent as 007.
        String commandString = String.format("challenge%s %s level %s%s", this.selectedRule, playerName, level, noPreview ? " nopreview" : "");
        Objects.requireNonNull(this.field_22787.method_1562()).method_45731(commandString);
    }
    
    @Override public boolean method_25421() { return false; }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        // Heads are drawn only in the player step, using the positions recorded by
        // buildPlayerSelectionUi.
        if (currentState == State.PLAYER_SELECTION) {
            for (PlayerHeadInfo info : playerHeadInfos) {
                context.method_25293(info.skinTexture(), info.x(), info.y(), info.size(), info.size(), 8, 8, 8, 8, 64, 64);
                context.method_25293(info.skinTexture(), info.x(), info.y(), info.size(), info.size(), 40, 8, 8, 8, 64, 64);
            }
        }
        if (currentState == State.FINAL_SETTINGS) {
            // The level label sits 10 px above levelField (height/2 - 50 versus height/2 - 40) at
            // the left edge of the 200 px column (width/2 - 100).
            context.method_27535(this.field_22793, class_2561.method_43471("gui.battle_linker.label.level"), this.field_22789 / 2 - 100, this.field_22790 / 2 - 50, 0xA0A0A0);
        }
    }
}
