// Stand-in for Minecraft's BlockState: a block in its (only) state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block) {
    public boolean isAir() {
        // Only plain air counts here; Minecraft also counts cave and void air.
        return block.equals(Blocks.AIR);
    }
}
