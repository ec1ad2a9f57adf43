/*
 * Sets up the client side of the mod: it loads the saved config and ghost blocks, registers the
 * ghost renderer and keybinds, and then hooks tick, command and shutdown events. On each client
 * tick, queued presses of two keybinds each flip one boolean in the shared ConfigManager config,
 * tell the player and save the config. The two block-placing commands are registered through the
 * server command callback with a CommandSourceStack dispatcher, and the yaw and ghost-preview
 * commands through the client callback. Ghost blocks are written back when the client stops.
 */
package name.modid.client;

import name.modid.client.command.GhostBlocksClear;
import name.modid.client.command.GhostLine;
import name.modid.client.command.GhostLineBetween;
import name.modid.client.command.GhostLinePlaceBlocks;
import name.modid.client.command.GhostLinePlaceBlocksBetween;
import name.modid.client.command.YawBetweenPoints;
import name.modid.client.command.YawLook;
import name.modid.client.command.YawSnap;
import name.modid.client.config.ConfigManager;
import name.modid.client.config.Keybinds;
import name.modid.client.render.GhostBlockManager;
import name.modid.client.render.GhostBlockRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class IceBoatPathGeneratorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        // Both stores are loaded first so that the renderer, the tick handler and the commands
        // registered below start from saved state.
        ConfigManager.load();
        GhostBlockManager.load();
        // Register renderer
        GhostBlockRenderer.register();
        Keybinds.register();

        // Handle keybind presses
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick is drained in a loop so that each press queued in one tick toggles
            // once, and two presses in one tick flip the flag back.
            while (Keybinds.toggleRender.consumeClick()) {
                ConfigManager.get().renderEnabled = !ConfigManager.get().renderEnabled;
                Minecraft mc = Minecraft.getInstance();
                // With no player the flag has already flipped, but the message and the save are
                // skipped, and any further queued presses wait for a later tick.
                if (mc.player == null) break;

                mc.player.sendSystemMessage(Component.literal("Ghost rendering " +
                        (ConfigManager.get().renderEnabled ? "enabled" : "disabled")));
                ConfigManager.save();
            }
            while (Keybinds.toggleEveryOther.consumeClick()) {
                ConfigManager.get().everyOther = !ConfigManager.get().everyOther;
                Minecraft mc = Minecraft.getInstance();
                if (mc.player == null) break;

                mc.player.sendSystemMessage(Component.literal("Blocks will be rendered/placed every other block " +
                        (ConfigManager.get().everyOther ? "enabled" : "disabled")));
                ConfigManager.save();
            }

        });
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            GhostLinePlaceBlocks.register(dispatcher);
            GhostLinePlaceBlocksBetween.register(dispatcher);
        });
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            //register commands
            YawBetweenPoints.register(dispatcher);
            YawLook.register(dispatcher);
            YawSnap.register(dispatcher);
            GhostLine.register(dispatcher);
            GhostLineBetween.register(dispatcher);
            GhostBlocksClear.register(dispatcher);
        });
        // Saving on CLIENT_STOPPING writes the current ghost set, so load() reads the last
        // session's lines back on the next start.
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> {
            GhostBlockManager.save();
        });


    }
}
