// Stand-in for Cobblemon's BattlePokemon.
package com.cobblemon.mod.common.battles.pokemon;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class BattlePokemon {
    private final String name;
    private final int health;
    private final int maxHealth;

    /**
     * Health is fixed here; Cobblemon's BattlePokemon reads it from its Pokémon.
     */
    public BattlePokemon(String name, int health, int maxHealth) {
        this.name = name;
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public class_5250 getName() {
        return class_2561.method_43470(name);
    }

    public int getHealth() {
        return health;
    }

    public int getMaxHealth() {
        return maxHealth;
    }
}
