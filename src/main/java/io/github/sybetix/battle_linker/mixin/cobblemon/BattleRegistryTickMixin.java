/*
 * Hooks BattleRegistry.tick so that SpectatorManager.onBattleTick runs on every registry tick.
 */
package io.github.sybetix.battle_linker.mixin.cobblemon;

import com.cobblemon.mod.common.battles.BattleRegistry;

import io.github.sybetix.battle_linker.SpectatorManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BattleRegistry.class, remap = false)
public abstract class BattleRegistryTickMixin {

    /**
     * At HEAD, the manager's tick runs before the registry's own tick work each time.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        SpectatorManager.INSTANCE.onBattleTick();
    }
}
