/*
 * Keeps one static list of ghost block positions that the renderer reads each frame, and stores it
 * as JSON in the game's config directory. setBlocks and add copy each position in as an immutable
 * value, while getBlocks hands out the live list itself. getConfiguredBlock turns the configured
 * id into a block state and falls back to stone, and fakeLightToPacked turns the 0 to 20 slider
 * value into a packed light value.
 */
package name.modid.client.render;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import name.modid.client.config.ConfigManager;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GhostBlockManager {
    private static final List<BlockPos> ghostBlocks = new ArrayList<>();

    public static void setBlocks(List<BlockPos> blocks) {
        ghostBlocks.clear();
        for (BlockPos pos : blocks) {
            add(pos);
        }
    }

    public static void add(BlockPos pos) {
        // Stores an immutable copy, so a mutable position the caller keeps changing cannot move
        // entries already in the list.
        ghostBlocks.add(pos.immutable());
    }

    public static List<BlockPos> getBlocks() {
        // Returns the live list, not a copy, so callers see later changes and can change it
        // directly.
        return ghostBlocks;
    }

    public static void clear() {
        ghostBlocks.clear();
    }

    public static BlockState getConfiguredBlock() {
        try {
            // A malformed id makes parse throw; the exception is ignored and the stone fallback is
            // returned.
            Identifier id = Identifier.parse(ConfigManager.get().blockType);
            if (BuiltInRegistries.BLOCK.containsKey(id)) {
                return BuiltInRegistries.BLOCK.getValue(id).defaultBlockState();
            }
        } catch (Exception ignored) {}
        return Blocks.STONE.defaultBlockState(); // fallback
    }

    public static int packLight(int blocklight, int skylight) {
        // Shifts the block level to bit 20 and the sky level to bit 4, then combines them.
        return (blocklight << 20) | (skylight << 4);
    }

    public static int fakeLightToPacked(int level) {
        level = Math.clamp(level, 0, 20);
        // Scales 0 to 20 down to 0 to 15 and truncates: level 11 gives 8.25, so 8, and
        // packLight(8, 8) is 8388608 + 128 = 8388736; level 20 gives 15.
        int mcLight = (int) (level / 20.0 * 15.0);
        return packLight(mcLight, mcLight);
    }

    private static final Gson GSON = new Gson();
    /**
     * Resolved when the class is initialized, so the Minecraft client instance must exist before
     * this class is first used.
     */
    private static final File FILE = new File(
            Minecraft.getInstance().gameDirectory,
            "config/Ice_Boat_Path_Generator_Saved_ghost_blocks.json"
    );
    private static final Type LIST_TYPE = new TypeToken<List<BlockPos>>() {}.getType();


    public static void save() {
        try {
            FILE.getParentFile().mkdirs();
            String json = GSON.toJson(ghostBlocks);
            Files.writeString(FILE.toPath(), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        // Clears the list first, so a missing, empty or unreadable file leaves no ghost blocks.
        ghostBlocks.clear();
        if (!FILE.exists()) return;

        try {
            String json = Files.readString(FILE.toPath());
            // Gson returns null for empty input, which the check below handles.
            List<BlockPos> loaded = GSON.fromJson(json, LIST_TYPE);
            if (loaded != null) {
                ghostBlocks.addAll(loaded);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
