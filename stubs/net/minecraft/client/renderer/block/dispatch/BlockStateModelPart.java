// Stand-in for Minecraft's BlockStateModelPart: tells which block state it draws.
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.world.level.block.state.BlockState;

public record BlockStateModelPart(BlockState state) {
}
