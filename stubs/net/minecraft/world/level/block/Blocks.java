// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Blocks {
    /**
     * Only AIR and STONE exist here.
     */
    public static final Block AIR = BuiltInRegistries.BLOCK.getValue(Identifier.parse("air"));
    public static final Block STONE = BuiltInRegistries.BLOCK.getValue(Identifier.parse("stone"));
}
