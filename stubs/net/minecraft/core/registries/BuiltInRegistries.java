// Stand-in for Minecraft's BuiltInRegistries: a few of the game's blocks.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();

    static {
        // Only five blocks, unlike Minecraft's full block registry.
        for (String name : List.of("air", "stone", "ice", "packed_ice", "blue_ice")) {
            Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
            BLOCK.put(id, new Block(id));
        }
    }
}
