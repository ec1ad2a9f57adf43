/*
 * Builds a Cloth Config screen that edits the one ModConfig object returned by ConfigManager.get()
 * in place. Each entry starts from that object's current value, and its save consumer writes the
 * edited value back into the same object. The saving runnable then writes the settings out through
 * ConfigManager.save. The block type dropdown offers every registered block id from
 * BlockListProvider, and the light slider uses the same 0 to 20 scale that
 * GhostBlockManager.fakeLightToPacked later maps to game light levels.
 */
package name.modid.client.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;

import name.modid.client.logic.BlockListProvider;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen {

    public static Screen create(Screen parent) {
        // Every save lambda below captures this same instance, so edits land in the shared config
        // rather than in a copy.
        ModConfig config = ConfigManager.get();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Config"));

        // All entries go into this single category, in the order they are added.
        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // === placeBlocksCreativeOnly ===
        general.addEntry(entryBuilder
                .startBooleanToggle(Component.literal("ghostLinePlaceBlocks Creative Only"), config.placeBlocksCreativeOnly)
                .setSaveConsumer(val -> config.placeBlocksCreativeOnly = val)
                .build());


        // === renderEnabled ===
        general.addEntry(entryBuilder
                .startBooleanToggle(Component.literal("Render Enabled"), config.renderEnabled)
                .setSaveConsumer(val -> config.renderEnabled = val)
                .build());


        // === everyOther ===
        general.addEntry(entryBuilder
                .startBooleanToggle(Component.literal("Render/Place blocks every other"), config.everyOther)
                .setSaveConsumer(val -> config.everyOther = val)
                .build());

        // === forceSnap ===
        general.addEntry(entryBuilder
                .startBooleanToggle(Component.literal("Force Snap with ghostLine when creating ghost/placing blocks (yawSnap will still work)"), config.forceSnap)
                .setSaveConsumer(val -> config.forceSnap = val)
                .build());

        // === ghostLightLevel ===
        general.addEntry(entryBuilder
                .startIntSlider(Component.literal("Light level or rendered blocks"), config.ghostLightLevel, 0, 20)
                .setSaveConsumer(val -> config.ghostLightLevel = val)
                .build());



        // === blockType ===


        general.addEntry(entryBuilder
                .startDropdownMenu(
                        Component.literal("Block Type"),
                        DropdownMenuBuilder.TopCellElementBuilder.of(config.blockType, val -> val, Component::literal)
                )
                .setSelections(BlockListProvider.getAllBlocks())
                .setSaveConsumer(val -> config.blockType = val)
                .build()
        );



        // Cloth Config runs the entries' save consumers before this runnable, so the file is
        // written after all fields are updated.
        builder.setSavingRunnable(ConfigManager::save);
        return builder.build();
    }
}
