// Stand-in for Minecraft's Player: a block position, a yaw and a pitch, abilities; messages are printed as chat lines.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Player {
    /**
     * Fixed here, unlike Minecraft, where the player's position changes as it moves.
     */
    private final BlockPos pos;
    private final Abilities abilities = new Abilities();
    private float yRot;
    private float xRot;

    public Player(BlockPos pos, float yRot, boolean creative) {
        this.pos = pos;
        this.yRot = yRot;
        abilities.instabuild = creative;
    }

    public BlockPos blockPosition() {
        return pos;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void forceSetRotation(float yRot, boolean relativeY, float xRot, boolean relativeX) {
        this.yRot = relativeY ? this.yRot + yRot : yRot;
        this.xRot = relativeX ? this.xRot + xRot : xRot;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }
}
