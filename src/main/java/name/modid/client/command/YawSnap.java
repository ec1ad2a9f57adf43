/*
 * Registers the client command yawSnap, which turns the player to the value SnapHelper snaps their
 * current yaw to, keeps pitch, and reports the new and previous angles.
 */
package name.modid.client.command;

import com.mojang.brigadier.CommandDispatcher;

import name.modid.client.logic.SnapHelper;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class YawSnap {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommands.literal("yawSnap")
                .executes(context -> {

                    Minecraft client = Minecraft.getInstance();
                    if (client.player == null) {
                        context.getSource().sendError(Component.literal("Player only command"));
                        return 0;
                    }

                    // The raw rotation is kept for the message and is normalized only for display.
                    float currentYaw = client.player.getYRot();
                    float snappedYaw = SnapHelper.snapYaw(currentYaw);

                    // Unlike ghostLine, this turns the player whatever the forceSnap setting is;
                    // only yaw changes, and the current pitch is passed back unchanged.
                    client.player.forceSetRotation(
                            snappedYaw,
                            false,
                            client.player.getXRot(),
                            false
                    );

                    // The old yaw goes through normalizeYaw so that it prints in normalized form
                    // beside the snapped value.
                    context.getSource().sendFeedback(
                            Component.literal(
                                    String.format(
                                            "Snapped yaw: %.6f° (was %.6f°)",
                                            snappedYaw,
                                            SnapHelper.normalizeYaw(currentYaw)
                                    )
                            )
                    );

                    return 1;
                }));
    }
}
