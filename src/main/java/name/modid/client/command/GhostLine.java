/*
 * Registers the client command ghostLine <length>, which previews a straight line of ghost blocks
 * from the player's block position along their yaw as snapped by SnapHelper. The end point is the
 * snapped direction scaled by length and rounded to whole blocks. LineGenerator fills in the
 * blocks between the two points at the player's Y, and the result goes to GhostBlockManager.
 */
package name.modid.client.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;

import name.modid.client.config.ConfigManager;
import name.modid.client.logic.LineGenerator;
import name.modid.client.logic.SnapHelper;
import name.modid.client.render.GhostBlockManager;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class GhostLine {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommands.literal("ghostLine")
                .then(ClientCommands.argument("length", IntegerArgumentType.integer(1))
                        .executes(context -> {
                            Minecraft mc = Minecraft.getInstance();
                            if (mc.player == null) {
                                context.getSource().sendError(Component.literal("Player only command"));
                                return 0;
                            }

                            // IntegerArgumentType.integer(1) rejects lengths below 1 before this
                            // code runs.
                            int length = IntegerArgumentType.getInteger(context, "length");
                            BlockPos start = mc.player.blockPosition();
                            int y = start.getY();

                            float snappedYaw = SnapHelper.snapYaw(mc.player.getYRot());

                            // With forceSnap on, the player is also turned to the snapped yaw
                            // while keeping the current pitch, so the view matches the previewed
                            // line.
                            if (ConfigManager.get().forceSnap) {
                                mc.player.forceSetRotation(
                                        snappedYaw,
                                        false,
                                        mc.player.getXRot(),
                                        false
                                );
                            }

                            // Yaw 0 faces +Z and yaw 90 faces -X, so the unit direction is (-sin,
                            // cos), which at yaw 90 is (-1, 0).
                            double rad = Math.toRadians(snappedYaw);
                            double dx = -Math.sin(rad);
                            double dz = Math.cos(rad);

                            // Example: start X 100, yaw 90 and length 10 give endX 100 +
                            // round(-10) = 90, and endZ stays the same because cos 90° is near
                            // zero and rounds to 0.
                            int endX = start.getX() + (int) Math.round(dx * length);
                            int endZ = start.getZ() + (int) Math.round(dz * length);

                            List<BlockPos> blocks =
                                    LineGenerator.generateLineBetween(
                                            start.getX(), start.getZ(),
                                            endX, endZ,
                                            y
                                    );

                            GhostBlockManager.setBlocks(blocks);

                            // The length is joined into the format string directly; only the yaw
                            // goes through %.6f.
                            context.getSource().sendFeedback(
                                    Component.literal(
                                            String.format(
                                                    "Generated ghost line with length of: " + length + "\n The snapped angle is %.6f°",
                                                    snappedYaw
                                            )
                                    )
                            );

                            return 1;
                        })
                )
        );
    }
}
