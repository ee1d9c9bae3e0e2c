/*
 * Item that, when used with field_9236 set on the world, plays a sound and opens the mod's screen
 * for itself through the shared SCREEN_OPENER.
 */
package io.github.sybetix.battle_linker.item;

import io.github.sybetix.battle_linker.Battle_linker;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class BattleCasterItem extends class_1792 {
    public BattleCasterItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Outside this branch nothing happens, but the held stack is still returned as the use
        // result below.
        if (world.field_9236) {
            playSound(user);
            Battle_linker.SCREEN_OPENER.open(this);
        }

        return class_1271.method_22427(user.method_5998(hand));
    }

    private void playSound(class_1657 player) {
        // The sound is looked up by the identifier cobblemon:pc.on; if nothing is registered under
        // it, the null check skips playback.
        class_3414 sound = class_7923.field_41172.method_10223(class_2960.method_60655("cobblemon", "pc.on"));
        if (sound != null) { player.method_5783(sound, 1.0F, 1.0F); }
    }
}
