/*
 * Registers the server command ghostLinePlaceBlocks <length>, the world-changing counterpart of
 * ghostLine. It runs the same snapped-yaw line math from the player's block position and then sets
 * real blocks on the server level. Placement follows the config's everyOther step and puts
 * GhostBlockManager.getConfiguredBlock() at each chosen position.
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

public class GhostLinePlaceBlocks {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("ghostLinePlaceBlocks")
                .then(Commands.argument("length", IntegerArgumentType.integer(1))
                        .executes(context -> {

                            // getPlayer is null when the source is not a player, such as the
                            // console; the command then returns 0 without a message.
                            ServerPlayer player = context.getSource().getPlayer();
                            if (player == null) return 0;

                            // When placeBlocksCreativeOnly is set, only players with the
                            // instabuild ability, as in creative mode, may place blocks.
                            if (ConfigManager.get().placeBlocksCreativeOnly && !player.getAbilities().instabuild) {
                                context.getSource().sendFailure(Component.literal("Creative only"));
                                return 0;
                            }

                            int length = IntegerArgumentType.getInteger(context, "length");

                            ServerLevel world = player.level();
                            BlockPos start = player.blockPosition();
                            int y = start.getY();

                            float snappedYaw = SnapHelper.snapYaw(player.getYRot());

                            // forceSnap turns the server-side player to the snapped yaw and leaves
                            // pitch unchanged.
                            if (ConfigManager.get().forceSnap) {
                                player.forceSetRotation(
                                        snappedYaw,
                                        false,
                                        player.getXRot(),
                                        false
                                );
                            }

                            double rad = Math.toRadians(snappedYaw);
                            double dx = -Math.sin(rad);
                            double dz = Math.cos(rad);

                            int x1 = start.getX();
                            int z1 = start.getZ();
                            // The end point is found as in ghostLine: yaw 0 with length 5 from
                            // (10, 20) gives (10, 25).
                            int x2 = x1 + (int) Math.round(dx * length);
                            int z2 = z1 + (int) Math.round(dz * length);

                            List<BlockPos> blocks =
                                    LineGenerator.generateLineBetween(x1, z1, x2, z2, y);

                            // everyOther sets step 2, so an 11-block line places indices 0, 2, 4,
                            // 6, 8 and 10: six blocks, starting with the first.
                            int step = ConfigManager.get().everyOther ? 2 : 1;

                            for (int i = 0; i < blocks.size(); i += step) {

                                BlockPos pos = blocks.get(i);
                                // setBlockAndUpdate overwrites whatever block is at each position
                                // and triggers block updates; the ghost preview set is not
                                // changed.
                                world.setBlockAndUpdate(
                                        pos,
                                        GhostBlockManager.getConfiguredBlock()
                                );
                            }

                            // The supplier builds the message only when needed, and false keeps it
                            // from being broadcast to other operators.
                            context.getSource().sendSuccess(
                                    () -> Component.literal(
                                            String.format(
                                                    "Placed real block line (" + length + ")\n The snapped angle is %.6f°",
                                                    snappedYaw
                                            )
                                    ),
                                    false
                            );

                            return 1;
                        })
                )
        );
    }
}
