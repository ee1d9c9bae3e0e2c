/*
 * Hook that takes a class_1792. Battle_linker.SCREEN_OPENER holds the active implementation.
 */
package io.github.sybetix.battle_linker;

import net.minecraft.class_1792;

public interface ScreenOpener {
    void open(class_1792 item);
}
