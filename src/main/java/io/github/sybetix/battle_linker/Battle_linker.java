/*
 * Sets up the mod on the shared side. It builds the two item singletons, registers them under the
 * battle_linker namespace, hooks BattleWatchCommand::register into command registration and adds
 * both items to one item group. SCREEN_OPENER is a public mutable hook that starts as a no-op.
 * Battle_linkerClient replaces it, so where that client initializer does not run, calling the hook
 * does nothing.
 */
package io.github.sybetix.battle_linker;

import io.github.sybetix.battle_linker.command.BattleWatchCommand;
import io.github.sybetix.battle_linker.item.BattleCasterItem;
import io.github.sybetix.battle_linker.item.BattleLinkerItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MODのメインエントリーポイントとなるクラス。
 */
public class Battle_linker implements ModInitializer {
	public static final String MOD_ID = "battle_linker";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Starts as a no-op lambda, so calling it before or without the client initializer does
	 * nothing rather than failing.
	 */
	public static ScreenOpener SCREEN_OPENER = (item) -> {};

	/**
	 * Battle_linkerClient matches items against these two fields by reference (==), so each must
	 * stay a single shared instance.
	 */
	public static final class_1792 BATTLE_LINKER_ITEM = new BattleLinkerItem(new class_1792.class_1793().method_7889(1));
	public static final class_1792 BATTLE_CASTER_ITEM = new BattleCasterItem(new class_1792.class_1793().method_7889(1));


	/**
	 * MODが初期化されたときに呼び出される。
	 */
	@Override
	public void onInitialize() {
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "battle_linker"), BATTLE_LINKER_ITEM);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "battle_caster"), BATTLE_CASTER_ITEM);

		LOGGER.info("Battle Linker has been initialized.");

		// コマンド登録処理は、登録専用のクラスに委任します。
		CommandRegistrationCallback.EVENT.register(BattleWatchCommand::register);

		// Runs after the registrations and command hook, and only registers a callback that adds
		// the items when the group's entries are modified.
		registerItemGroups();
	}

	/**
	 * アイテムグループにMODのアイテムを追加します。
	 */
	private void registerItemGroups() {
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			entries.method_45421(BATTLE_LINKER_ITEM);
			entries.method_45421(BATTLE_CASTER_ITEM);
		});
	}
}
