/*
 * Registers the client command yawLook, which reports the player's current yaw, normalized by
 * SnapHelper, alongside its snapped values, without turning the player.
 */
package name.modid.client.command;

import com.mojang.brigadier.CommandDispatcher;

import name.modid.client.logic.SnapHelper;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class YawLook {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommands.literal("yawLook")
                .executes(context -> {

                    Minecraft client = Minecraft.getInstance();
                    // Without a loaded player the command sends an error and returns 0.
                    if (client.player == null) {
                        context.getSource().sendError(Component.literal("Player only command"));
                        return 0;
                    }

                    double yaw = client.player.getYRot();

                    // Snapped and Lower both come from snapYaw, so they print the same value;
                    // Upper comes from snapCeil.
                    double snapped = SnapHelper.snapYaw(yaw);
                    double lower = SnapHelper.snapYaw(yaw);
                    double upper = SnapHelper.snapCeil(yaw);

                    // Current is printed through normalizeYaw rather than as the raw rotation,
                    // which can run past ±180 as the player keeps turning.
                    context.getSource().sendFeedback(Component.literal(
                            String.format(
                                    "Current: %.6f° | Snapped: %.6f° | Lower: %.6f° | Upper: %.6f°",
                                    SnapHelper.normalizeYaw(yaw),
                                    snapped,
                                    lower,
                                    upper
                            )
                    ));

                    return 1;
                }));
    }
}
