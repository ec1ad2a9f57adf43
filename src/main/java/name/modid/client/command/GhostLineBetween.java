/*
 * Registers the client command ghostLineBetween x1 z1 x2 z2, which previews a ghost line from the
 * first point toward the second at the player's current Y. The heading from point one to point two
 * is turned into a Minecraft yaw and snapped by SnapHelper. The end point is then rebuilt along
 * that snapped yaw at the original distance, so the line may end beside (x2, z2) rather than on
 * it. The player's rotation is left untouched.
 */
package name.modid.client.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;

import name.modid.client.logic.LineGenerator;
import name.modid.client.logic.SnapHelper;
import name.modid.client.render.GhostBlockManager;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class GhostLineBetween {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommands.literal("ghostLineBetween")
                .then(ClientCommands.argument("x1", IntegerArgumentType.integer())
                        .then(ClientCommands.argument("z1", IntegerArgumentType.integer())
                                .then(ClientCommands.argument("x2", IntegerArgumentType.integer())
                                        .then(ClientCommands.argument("z2", IntegerArgumentType.integer())
                                                .executes(context -> {
                                                    Minecraft mc = Minecraft.getInstance();
                                                    if (mc.player == null) {
                                                        context.getSource().sendError(Component.literal("Player only command"));
                                                        return 0;
                                                    }

                                                    // The four coordinates are plain integers with no
                                                    // bounds, used as block X and Z.
                                                    int x1 = IntegerArgumentType.getInteger(context, "x1");
                                                    int z1 = IntegerArgumentType.getInteger(context, "z1");
                                                    int x2 = IntegerArgumentType.getInteger(context, "x2");
                                                    int z2 = IntegerArgumentType.getInteger(context, "z2");

                                                    // Only the height comes from the player, so the line
                                                    // is flat at that Y.
                                                    int y = mc.player.blockPosition().getY();

                                                    double dx = x2 - x1;
                                                    double dz = z2 - z1;

                                                    // atan2(dx, dz) measures the angle from +Z toward
                                                    // +X, and negating it gives yaw, where positive
                                                    // values turn toward -X. Example: (0,0) to (-10,0)
                                                    // gives atan2(-10, 0) = -90°, so the yaw is 90.
                                                    double realYaw = -Math.toDegrees(Math.atan2(dx, dz));
                                                    double snappedYaw = SnapHelper.snapYaw(realYaw);

                                                    // The Euclidean distance keeps the snapped line
                                                    // about as long as the requested one; identical
                                                    // points give length 0, so the snapped end equals
                                                    // the start.
                                                    double length = Math.sqrt(dx * dx + dz * dz);
                                                    double rad = Math.toRadians(snappedYaw);

                                                    // Example: (0,0) to (3,4) has length 5 and a raw yaw
                                                    // of about -36.87°; if that snaps to angle a, the
                                                    // end is (round(-5·sin a), round(5·cos a)), which
                                                    // can be off (3,4) by a block.
                                                    int snappedX2 = x1 + (int) Math.round(-Math.sin(rad) * length);
                                                    int snappedZ2 = z1 + (int) Math.round(Math.cos(rad) * length);

                                                    List<BlockPos> blocks =
                                                            LineGenerator.generateLineBetween(
                                                                    x1, z1, snappedX2, snappedZ2, y
                                                            );

                                                    // The generated blocks are handed to
                                                    // GhostBlockManager for rendering; nothing is placed
                                                    // in the world.
                                                    GhostBlockManager.setBlocks(blocks);

                                                    context.getSource().sendFeedback(
                                                            Component.literal(
                                                                    String.format(
                                                                            "Generated line between points\n The snapped angle is %.6f°",
                                                                            snappedYaw
                                                                    )
                                                            )
                                                    );

                                                    return 1;
                                                })
                                        )
                                )
                        )
                )
        );
    }
}
