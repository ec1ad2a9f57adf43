/*
 * Registers the client command yawBetweenPoints x1 z1 x2 z2. It works out the yaw that faces from
 * the first block position toward the second and replies with that yaw and with
 * SnapHelper.snapYaw's value for it. The player is not turned; the reply is the only effect, and
 * the command needs a client player.
 */
package name.modid.client.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import name.modid.client.logic.SnapHelper;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class YawBetweenPoints {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommands.literal("yawBetweenPoints")
                .then(ClientCommands.argument("x1", IntegerArgumentType.integer())
                        .then(ClientCommands.argument("z1", IntegerArgumentType.integer())
                                .then(ClientCommands.argument("x2", IntegerArgumentType.integer())
                                        .then(ClientCommands.argument("z2", IntegerArgumentType.integer())
                                                .executes(context -> {
                                                    Minecraft mc = Minecraft.getInstance();
                                                    // With no client player loaded, it replies with an
                                                    // error and returns 0 before reading any argument.
                                                    if (mc.player == null) {
                                                        context.getSource().sendError(Component.literal("Player only command"));
                                                        return 0;
                                                    }

                                                    int x1 = IntegerArgumentType.getInteger(context, "x1");
                                                    int z1 = IntegerArgumentType.getInteger(context, "z1");
                                                    int x2 = IntegerArgumentType.getInteger(context, "x2");
                                                    int z2 = IntegerArgumentType.getInteger(context, "z2");

                                                    // When both points are equal, both differences are 0
                                                    // and atan2(0, 0) is 0, so the yaw comes out as
                                                    // -0.0.
                                                    double dx = x2 - x1;
                                                    double dz = z2 - z1;

                                                    // atan2 takes dx first, so 0 means facing +z and the
                                                    // angle grows toward +x. Negating it gives the
                                                    // game's yaw, where +x is -90. For 0 0 10 3, dx is
                                                    // 10 and dz is 3, atan2 gives 73.300756°, and the
                                                    // yaw is -73.300756°.
                                                    double realYaw = -Math.toDegrees(Math.atan2(dx, dz));
                                                    // snapYaw rounds down, not to the nearest step. For
                                                    // example, -73.300756 / 1.40625 is about -52.13,
                                                    // floor gives -53, and -53 times the step is
                                                    // -74.53125.
                                                    double snappedYaw = SnapHelper.snapYaw(realYaw);

                                                    context.getSource().sendFeedback(
                                                            Component.literal(
                                                                    String.format(
                                                                            "Yaw between points: %.6f°\n The snapped angle is %.6f°",
                                                                            realYaw,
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
