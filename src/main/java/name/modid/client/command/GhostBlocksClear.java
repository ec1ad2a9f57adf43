/*
 * Registers the client command ghostBlocksClear, which empties the ghost block set and saves that
 * empty state straight away.
 */
package name.modid.client.command;

import com.mojang.brigadier.CommandDispatcher;

import name.modid.client.render.GhostBlockManager;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class GhostBlocksClear {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommands.literal("ghostBlocksClear")
                .executes(context -> {
                    Minecraft mc = Minecraft.getInstance();
                    // Without a loaded player the command returns 0 and clears nothing.
                    if (mc.player == null) return 0;

                    GhostBlockManager.clear();
                    // Saving at once means the stored set matches the cleared one even before the
                    // shutdown save runs.
                    GhostBlockManager.save();
                    context.getSource().sendFeedback(Component.literal("Ghost Blocks have been cleared."));

                    return 1;
                })
        );
    }
}
