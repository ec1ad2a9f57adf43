// Stand-in for Minecraft's ServerPlayer: the server's player, in its level.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, BlockPos pos, float yRot, boolean creative) {
        super(pos, yRot, creative);
        this.level = level;
    }

    public ServerLevel level() {
        return level;
    }
}
