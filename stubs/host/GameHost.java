// A stand-in for Minecraft with Fabric Loader: one player in one world, the mod started from fabric.mod.json, typed lines.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class GameHost {
    public final Minecraft client;
    public final ServerPlayer serverPlayer;
    private final CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();
    private final CommandDispatcher<CommandSourceStack> serverCommands = new CommandDispatcher<>();

    public GameHost(File gameDirectory, BlockPos pos, float yaw, boolean creative) throws Exception {
        // A new game: no listener of an earlier one in this process is left.
        for (Event<?> event : List.of(ClientTickEvents.END_CLIENT_TICK, ClientLifecycleEvents.CLIENT_STOPPING,
                ClientCommandRegistrationCallback.EVENT, CommandRegistrationCallback.EVENT, LevelRenderEvents.COLLECT_SUBMITS)) {
            // Here listeners are cleared so that each host starts fresh; Fabric events offer no
            // way to remove a registered listener.
            event.listeners().clear();
        }
        gameDirectory.mkdirs();
        Vec3 eyes = new Vec3(pos.getX() + 0.5, pos.getY() + 1.62, pos.getZ() + 0.5);
        client = new Minecraft(gameDirectory, new GameRenderer(new Camera(eyes)));
        HashMap<BlockPos, BlockState> blocks = new HashMap<>();
        client.level = new ClientLevel(blocks);
        client.player = new LocalPlayer(pos, yaw, creative);
        serverPlayer = new ServerPlayer(new ServerLevel(blocks), pos, yaw, creative);

        for (ClientModInitializer mod : GameHost.<ClientModInitializer>entrypoints("client")) {
            mod.onInitializeClient();
        }
        CommandBuildContext context = new CommandBuildContext();
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(l -> l.register(clientCommands, context));
        CommandRegistrationCallback.EVENT.listeners()
                .forEach(l -> l.register(serverCommands, context, Commands.CommandSelection.INTEGRATED));
    }

    // Creates each class named under the key in fabric.mod.json's entrypoints, as the loader does.
    @SuppressWarnings("unchecked")
    static <T> List<T> entrypoints(String key) throws Exception {
        List<T> found = new ArrayList<>();
        // Only the one fabric.mod.json found on the class path is read; Fabric Loader gathers the
        // entrypoints of every loaded mod.
        try (InputStreamReader json = new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"))) {
            for (JsonElement name : JsonParser.parseReader(json).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                // Only plain class names with a no-argument constructor work here. Fabric Loader
                // also accepts entries written as objects with an adapter and value, and fields or
                // methods named with ::.
                found.add((T) Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return found;
    }

    public void handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (line.startsWith("/")) {
                command(line.substring(1));
            } else if (words[0].equals("block")) {
                BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                System.out.println(client.level.getBlockState(pos).block().id());
            } else if (words[0].equals("key")) {
                KeyMapping mapping = KeyMappingHelper.get(words[1]);
                if (mapping == null) throw new IllegalArgumentException("Unknown key: " + words[1]);
                mapping.click();
                // Here one key press is followed by exactly one end-of-tick; the game ticks twenty
                // times a second whether or not a key is pressed.
                ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(client));
            } else if (words[0].equals("render")) {
                render();
            } else if (words[0].equals("config")) {
                config(line.trim().split(" +", 3));
            } else {
                System.out.println("Unknown line: " + line);
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            System.out.println(e.getMessage());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Chat: a client command when the client knows its name, else the server's, with the player as source.
    private void command(String input) throws CommandSyntaxException {
        if (clientCommands.hasRoot(input.split(" ")[0])) {
            clientCommands.execute(input, new FabricClientCommandSource());
            sync(client.player, serverPlayer);
        } else {
            serverCommands.execute(input, new CommandSourceStack(serverPlayer));
            sync(serverPlayer, client.player);
        }
    }

    // The game keeps the two players' rotations the same.
    private static void sync(Player from, Player to) {
        if (from != null && to != null) to.forceSetRotation(from.getYRot(), false, from.getXRot(), false);
    }

    // One frame: a line for each block model submitted, at its world position.
    private void render() {
        Vec3 camera = client.gameRenderer.mainCamera().position();
        SubmitNodeCollector collector = (poseStack, renderType, parts, tints, light, overlay, outline) -> {
            Vec3 at = poseStack.last();
            System.out.printf("%s %d %d %d light %d%n", parts.get(0).state().block().id(),
                    Math.round(camera.x + at.x), Math.round(camera.y + at.y), Math.round(camera.z + at.z), light);
        };
        LevelRenderEvents.Context context = new LevelRenderEvents.Context(new PoseStack(), collector);
        LevelRenderEvents.COLLECT_SUBMITS.listeners().forEach(l -> l.collectSubmits(context));
    }

    // The config screen as Mod Menu opens it; with N and VALUE, sets entry N and presses Save.
    private void config(String[] words) throws Exception {
        for (ModMenuApi api : GameHost.<ModMenuApi>entrypoints("modmenu")) {
            ClothConfigScreen screen = (ClothConfigScreen) api.getModConfigScreenFactory().create(new Screen());
            if (words.length == 3) {
                if (!screen.getEntries().get(Integer.parseInt(words[1]) - 1).setValue(words[2])) {
                    throw new IllegalArgumentException("Refused: " + words[2]);
                }
                screen.saveAll();
            }
            for (int i = 0; i < screen.getEntries().size(); i++) {
                System.out.println((i + 1) + ". " + screen.getEntries().get(i).describe());
            }
        }
    }

    public void stop() {
        ClientLifecycleEvents.CLIENT_STOPPING.listeners().forEach(l -> l.onClientStopping(client));
    }

    // Arguments: X Y Z YAW [survival]; the game folder is run/.
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        BlockPos pos = args.length >= 3
                ? new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]))
                : new BlockPos(0, 64, 0);
        float yaw = args.length >= 4 ? Float.parseFloat(args[3]) : 0;
        GameHost host = new GameHost(new File("run"), pos, yaw, !Arrays.asList(args).contains("survival"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) host.handle(line);
        }
        host.stop();
    }
}
