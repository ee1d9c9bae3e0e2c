/*
 * Data generator entrypoint that creates one pack through createPack and registers no providers on
 * it.
 */
package io.github.sybetix.battle_linker.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * リソースパック (ダミー)。
 */
@Environment(EnvType.CLIENT)
public class Battle_linkerDataGenerator implements DataGeneratorEntrypoint {
	/**
	 * データジェネレーターのエントリーポイントとなるメソッド。
	 */
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		fabricDataGenerator.createPack();
	}
}
