/*
 * Registers the server command ghostLinePlaceBlocksBetween x1 z1 x2 z2, which places real blocks
 * along the same snapped line that ghostLineBetween previews. The direction from point one to
 * point two becomes a yaw and is snapped by SnapHelper. The end point is then rebuilt along the
 * snapped yaw at the original distance, so the blocks may stop beside (x2, z2). Blocks go in at
 * the player's Y, using the configured block and the everyOther step; the player's rotation is not
 * changed.
 */
package name.modid.client.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;

import name.modid.client.config.ConfigManager;
import name.modid.client.logic.LineGenerator;
import name.modid.client.logic.SnapHelper;
import name.modid.client.render.GhostBlockManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class GhostLinePlaceBlocksBetween {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("ghostLinePlaceBlocksBetween")
                .then(Commands.argument("x1", IntegerArgumentType.integer())
                        .then(Commands.argument("z1", IntegerArgumentType.integer())
                                .then(Commands.argument("x2", IntegerArgumentType.integer())
                                        .then(Commands.argument("z2", IntegerArgumentType.integer())
                                                .executes(context -> {
                                                    // A non-player source such as the console yields
                                                    // null, and the command returns 0 without a message.
                                                    ServerPlayer player = context.getSource().getPlayer();
                                                    if (player == null) return 0;

                                                    // The creative check runs before any coordinates are
                                                    // read, so a refused call changes nothing.
                                                    if (ConfigManager.get().placeBlocksCreativeOnly && !player.getAbilities().instabuild) {
                                                        context.getSource().sendFailure(Component.literal("Creative only"));
                                                        return 0;
                                                    }

                                                    ServerLevel world = player.level();

                                                    int x1 = IntegerArgumentType.getInteger(context, "x1");
                                                    int z1 = IntegerArgumentType.getInteger(context, "z1");
                                                    int x2 = IntegerArgumentType.getInteger(context, "x2");
                                                    int z2 = IntegerArgumentType.getInteger(context, "z2");
                                                    // Height comes only from the player's block
                                                    // position; the given points set X and Z.
                                                    int y = player.blockPosition().getY();

                                                    double dx = x2 - x1;
                                                    double dz = z2 - z1;

                                                    // Negated atan2(dx, dz) is the Minecraft yaw of the
                                                    // heading: from (0,0) to (0,-8), atan2(0, -8) =
                                                    // 180°, so the yaw is -180, facing -Z.
                                                    double realYaw = -Math.toDegrees(Math.atan2(dx, dz));
                                                    double snappedYaw = SnapHelper.snapYaw(realYaw);

                                                    // Keeping the Euclidean length makes the snapped
                                                    // line as long as the straight distance between the
                                                    // points; equal points give 0 and an end point equal
                                                    // to the start.
                                                    double length = Math.sqrt(dx * dx + dz * dz);
                                                    double rad = Math.toRadians(snappedYaw);

                                                    // -sin and cos give the unit vector for the yaw; for
                                                    // example, yaw -180 and length 8 from (0,0) give
                                                    // (round(8·sin 180°), round(8·cos 180°)) = (0, -8).
                                                    int snappedX2 = x1 + (int) Math.round(-Math.sin(rad) * length);
                                                    int snappedZ2 = z1 + (int) Math.round(Math.cos(rad) * length);

                                                    List<BlockPos> blocks =
                                                            LineGenerator.generateLineBetween(
                                                                    x1, z1, snappedX2, snappedZ2, y
                                                            );

                                                    // everyOther halves the density by taking every
                                                    // second generated position.
                                                    int step = ConfigManager.get().everyOther ? 2 : 1;

                                                    // With step 2 the last position is placed only when
                                                    // the list length is odd; a 10-block line gets
                                                    // indices 0 to 8, which is five blocks.
                                                    for (int i = 0; i < blocks.size(); i += step) {
                                                        BlockPos pos = blocks.get(i);
                                                        // Each placement overwrites the existing block and
                                                        // sends block updates; the ghost set is left as it
                                                        // is.
                                                        world.setBlockAndUpdate(
                                                                pos,
                                                                GhostBlockManager.getConfiguredBlock()
                                                        );
                                                    }

                                                    // Success is reported through a supplier and is not
                                                    // broadcast to operators; the snapped yaw prints
                                                    // with six decimals.
                                                    context.getSource().sendSuccess(
                                                            () -> Component.literal(
                                                                    String.format(
                                                                            "Placed blocks between points\n The snapped angle is %.6f°",
                                                                            snappedYaw
                                                                    )
                                                            ),
                                                            false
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
