/*
 * Sets up the client side. It replaces Battle_linker.SCREEN_OPENER with a lambda that opens
 * BattleLinkerScreen or BattleCasterScreen depending on which item singleton it gets. It also
 * registers a tooltip callback for both items. Each tooltip adds two translated lines, and
 * class_437.method_25442() chooses between the condition/flavor pair and the action/shift_prompt
 * pair. Other items get neither a screen nor extra lines.
 */
package io.github.sybetix.battle_linker.client;

import io.github.sybetix.battle_linker.Battle_linker;
import io.github.sybetix.battle_linker.client.gui.BattleCasterScreen;
import io.github.sybetix.battle_linker.client.gui.BattleLinkerScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class Battle_linkerClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Matches by reference against the registered singletons. Any other item leaves the
        // current screen unchanged.
        Battle_linker.SCREEN_OPENER = item -> {
            class_310 client = class_310.method_1551();
            if (item == Battle_linker.BATTLE_LINKER_ITEM) {
                client.method_1507(new BattleLinkerScreen());
            } else if (item == Battle_linker.BATTLE_CASTER_ITEM) {
                client.method_1507(new BattleCasterScreen());
            }
        };

        // The key prefix (battle_linker or battle_caster) follows the item that matched. The lines
        // are added to the end of the list passed in.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.method_31574(Battle_linker.BATTLE_LINKER_ITEM)) {
                // When method_25442() is true, the condition and flavor keys are added. Otherwise
                // the action and shift_prompt keys are added.
                if (class_437.method_25442()) {
                    lines.add(class_2561.method_43471("tooltip.battle_linker.condition").method_27692(class_124.field_1075));
                    lines.add(class_2561.method_43471("tooltip.battle_linker.flavor").method_27692(class_124.field_1064));
                } else {
                    lines.add(class_2561.method_43471("tooltip.battle_linker.action").method_27692(class_124.field_1080));
                    lines.add(class_2561.method_43471("tooltip.battle_linker.shift_prompt").method_27692(class_124.field_1063));
                }
            } else if (stack.method_31574(Battle_linker.BATTLE_CASTER_ITEM)) {
                if (class_437.method_25442()) {
                    lines.add(class_2561.method_43471("tooltip.battle_caster.condition").method_27692(class_124.field_1075));
                    lines.add(class_2561.method_43471("tooltip.battle_caster.flavor").method_27692(class_124.field_1064));
                } else {
                    lines.add(class_2561.method_43471("tooltip.battle_caster.action").method_27692(class_124.field_1080));
                    lines.add(class_2561.method_43471("tooltip.battle_caster.shift_prompt").method_27692(class_124.field_1063));
                }
            }
        });
    }
}
