/*
 * Forwards every chat message that a PokemonBattle broadcasts to SpectatorManager, along with the
 * battle it came from.
 */
package io.github.sybetix.battle_linker.mixin.cobblemon;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;

import io.github.sybetix.battle_linker.SpectatorManager;

import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PokemonBattle.class)
public abstract class BattleBroadcastMixin {

    /**
     * Injecting at HEAD runs the forward before the original method body; remap = false keeps the
     * target name as written.
     */
    @Inject(method = "broadcastChatMessage", at = @At("HEAD"), remap = false)
    private void onBroadcastChatMessage(class_2561 message, CallbackInfo ci) {
        // The double cast is the usual Mixin idiom for reaching the target instance.
        PokemonBattle battle = (PokemonBattle) (Object) this;
        SpectatorManager.INSTANCE.sendBattleChatMessage(battle, message);
    }
}
