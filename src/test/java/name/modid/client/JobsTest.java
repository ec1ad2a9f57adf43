/*
 * Drives the client mod end to end through GameHost. Each test builds a host with a player at 0 64
 * 0 facing a given yaw and types lines: chat commands, key presses, render frames or config-screen
 * edits. It then checks what they print to standard output, or what they leave in ConfigManager,
 * GhostBlockManager and the two JSON files. Every host shares the target/test-game folder, so
 * cleanGameFolder deletes both files before each test.
 */
package name.modid.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import name.modid.client.config.ConfigManager;
import name.modid.client.render.GhostBlockManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each job through the mod as the stand-in game starts it, its lines typed as a player would.
class JobsTest {
    // The mod keeps its files under the first game's folder, so every game here shares one.
    static final File GAME = new File("target/test-game");
    static final Path SETTINGS = GAME.toPath().resolve("config/Ice_Boat_Path_Generator_config.json");
    static final Path GHOSTS = GAME.toPath().resolve("config/Ice_Boat_Path_Generator_Saved_ghost_blocks.json");
    /**
     * Sky light sits from bit 20 up and block light from bit 4 up, so 8 << 20 | 8 << 4 is 8388736.
     * 11 × 15 / 20 is 8.25, which becomes 8.
     */
    static final int LIGHT_11 = 8 << 20 | 8 << 4; // level 11 of 20 is 8 of 15, block and sky light
    GameHost host;

    @BeforeEach
    void cleanGameFolder() throws Exception {
        Files.deleteIfExists(SETTINGS);
        Files.deleteIfExists(GHOSTS);
    }

    void start(float yaw, boolean creative) throws Exception {
        // A new host runs the mod's client initializer again; the first test shows that this loads
        // the saved settings and ghost blocks.
        host = new GameHost(GAME, new BlockPos(0, 64, 0), yaw, creative);
    }

    /**
     * The lines' replies, errors and render output are read from System.out. The previous stream
     * is restored in finally, so a line that throws doesn't leave output captured.
     */
    String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) host.handle(line);
        } finally {
            System.setOut(out);
        }
        // Decoding with the same UTF-8 used by the capturing stream keeps the degree signs in
        // replies intact.
        return bytes.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startLoadsSavedSettingsAndGhostBlocksAndRegistersTheRenderer() throws Exception {
        Files.createDirectories(SETTINGS.getParent());
        Files.writeString(SETTINGS, "{\"blockType\": \"minecraft:ice\"}");
        Files.writeString(GHOSTS, "[{\"x\": 1, \"y\": 64, \"z\": 1}]");
        start(0, true);
        // The saved block type ice is drawn at the saved ghost block, lit at level 11. forceSnap,
        // absent from the file, still reads true, so keys missing from the file keep their
        // defaults.
        assertEquals("minecraft:ice 1 64 1 light " + LIGHT_11 + "\n", run("render"));
        assertTrue(ConfigManager.get().forceSnap);
    }

    @Test
    void ghostLineFollowsSnappedYawAndTurnsThePlayerOnlyWithForceSnap() throws Exception {
        start(10, true);
        ConfigManager.get().forceSnap = false;
        // 10 / 1.40625 is about 7.11, which floors to 7, and 7 × 1.40625 is 9.84375. With
        // forceSnap off, the player keeps yaw 10.
        assertEquals("Generated ghost line with length of: 5\n The snapped angle is 9.843750°\n", run("/ghostLine 5"));
        assertEquals(10f, host.client.player.getYRot());
        ConfigManager.get().forceSnap = true;
        run("/ghostLine 5");
        assertEquals(9.84375f, host.client.player.getYRot());
        List<BlockPos> blocks = GhostBlockManager.getBlocks();
        // A length of 5 gives 6 blocks: the starting block plus five.
        assertEquals(6, blocks.size());
        assertEquals(new BlockPos(0, 64, 0), blocks.get(0));
        // 5 × -sin 9.84375° is about -0.85 along x, which lands on x -1 at z 5.
        assertEquals(new BlockPos(-1, 64, 5), blocks.get(5));

        // Lengths below 1 are refused, and the refused command leaves the existing 6 blocks in
        // place.
        assertEquals("Integer must not be less than 1, found 0\n", run("/ghostLine 0"));
        assertEquals(6, GhostBlockManager.getBlocks().size());
    }

    @Test
    void ghostLineBetweenSnapsItsDirection() throws Exception {
        start(0, true);
        // dx 1 and dz 100 give atan2 of about 0.573°, so the yaw is -0.573°. -0.573 / 1.40625 is
        // about -0.41, which floors to -1, so the snapped angle is -1.40625°.
        assertEquals("Generated line between points\n The snapped angle is -1.406250°\n", run("/ghostLineBetween 0 0 1 100"));
        List<BlockPos> blocks = GhostBlockManager.getBlocks();
        assertEquals(101, blocks.size());
        // The end is at x 2, not at the typed x 1. The line follows the snapped angle from the
        // start, and 100 × tan 1.40625° is about 2.45.
        assertEquals(new BlockPos(2, 64, 100), blocks.get(100));

        // Two integers can't complete the four-argument command, so it fails and adds no blocks.
        assertTrue(run("/ghostLineBetween 1 2").startsWith("Incomplete command"));
        assertEquals(101, GhostBlockManager.getBlocks().size());
    }

    @Test
    void ghostBlocksClearEmptiesAndSaves() throws Exception {
        start(0, true);
        run("/ghostLine 3");
        assertEquals("Ghost Blocks have been cleared.\n", run("/ghostBlocksClear"));
        assertEquals(List.of(), GhostBlockManager.getBlocks());
        // Clearing also saves at once, leaving an empty JSON array in the ghost-block file.
        assertEquals("[]", Files.readString(GHOSTS));
    }

    @Test
    void yawLookShowsTheSteps() throws Exception {
        start(370, true);
        // A start yaw of 370 shows as 10. Lower is snapYaw, 9.84375. Upper is snapCeil: 7.11
        // rounds up to 8, and 8 × 1.40625 is 11.25.
        assertEquals("Current: 10.000000° | Snapped: 9.843750° | Lower: 9.843750° | Upper: 11.250000°\n", run("/yawLook"));
    }

    @Test
    void yawSnapTurnsThePlayer() throws Exception {
        start(10, true);
        assertEquals("Snapped yaw: 9.843750° (was 10.000000°)\n", run("/yawSnap"));
        assertEquals(9.84375f, host.client.player.getYRot());
        // Both the client and server players end at the snapped yaw.
        assertEquals(9.84375f, host.serverPlayer.getYRot());
    }

    @Test
    void yawBetweenPointsShowsBothAngles() throws Exception {
        start(0, true);
        assertEquals("Yaw between points: -73.300756°\n The snapped angle is -74.531250°\n", run("/yawBetweenPoints 0 0 10 3"));
        // The command only reports, so the player's yaw stays 0.
        assertEquals(0f, host.client.player.getYRot());
    }

    @Test
    void ghostLinePlaceBlocksPlacesTheConfiguredBlockAndSnapsBothPlayers() throws Exception {
        start(10, true);
        assertEquals("Placed real block line (3)\n The snapped angle is 9.843750°\n", run("/ghostLinePlaceBlocks 3"));
        // A length of 3 fills z 0 to 3: 3 × -sin 9.84375° is about -0.51, which puts the end at x
        // -1. Nothing is placed at z 4.
        assertEquals("minecraft:packed_ice\nminecraft:packed_ice\nminecraft:air\n", run("block 0 64 0", "block -1 64 3", "block 0 64 4"));
        // Placing also turns the player to the snapped yaw.
        assertTrue(run("/yawLook").startsWith("Current: 9.843750°"));
    }

    @Test
    void ghostLinePlaceBlocksBetweenPlacesEveryOtherBlock() throws Exception {
        start(0, true);
        ConfigManager.get().everyOther = true;
        // With everyOther on, a straight line of 5 blocks along z gets blocks only at positions 0,
        // 2 and 4.
        assertEquals("Placed blocks between points\n The snapped angle is 0.000000°\n", run("/ghostLinePlaceBlocksBetween 0 0 0 4"));
        assertEquals("minecraft:packed_ice\nminecraft:air\nminecraft:packed_ice\nminecraft:air\nminecraft:packed_ice\n",
                run("block 0 64 0", "block 0 64 1", "block 0 64 2", "block 0 64 3", "block 0 64 4"));
    }

    @Test
    void placeCommandsAreCreativeOnlyInSurvival() throws Exception {
        start(0, false);
        // In survival, both place commands refuse and the world stays air.
        assertEquals("Creative only\nCreative only\n", run("/ghostLinePlaceBlocks 3", "/ghostLinePlaceBlocksBetween 0 0 0 4"));
        assertEquals("minecraft:air\n", run("block 0 64 0"));
    }

    @Test
    void clientCommandsNeedAPlayer() throws Exception {
        start(0, true);
        host.client.player = null;
        // Without a client player, both client commands give the same error.
        assertEquals("Player only command\nPlayer only command\n", run("/ghostLine 3", "/yawBetweenPoints 0 0 1 1"));
    }

    @Test
    void renderDrawsAirGhostBlocksAsConfigured() throws Exception {
        start(0, true);
        run("/ghostLine 4");
        // A ghost model is drawn only where the world has air, so z 2 drops out once it holds
        // stone.
        host.client.level.setBlockAndUpdate(new BlockPos(0, 64, 2), Blocks.STONE.defaultBlockState());
        String light = " light " + LIGHT_11 + "\n";
        assertEquals("minecraft:packed_ice 0 64 0" + light + "minecraft:packed_ice 0 64 1" + light
                + "minecraft:packed_ice 0 64 3" + light + "minecraft:packed_ice 0 64 4" + light, run("render"));
        ConfigManager.get().everyOther = true;
        ConfigManager.get().blockType = "minecraft:no_such_block";
        // An unknown block id is drawn as stone. Every-other keeps positions 0, 2 and 4 of the
        // line, and 2 is stone, so only 0 and 4 show.
        assertEquals("minecraft:stone 0 64 0" + light + "minecraft:stone 0 64 4" + light, run("render"));
        ConfigManager.get().renderEnabled = false;
        // With rendering off, a frame draws nothing.
        assertEquals("", run("render"));
    }

    @Test
    void toggleRenderKey() throws Exception {
        start(0, true);
        assertEquals("Ghost rendering disabled\n", run("key key.modid.toggle_render"));
        // A key press flips the setting, reports it and writes the settings file at once.
        assertTrue(Files.readString(SETTINGS).contains("\"renderEnabled\":false"));
    }

    @Test
    void toggleEveryOtherKey() throws Exception {
        start(0, true);
        assertEquals("Blocks will be rendered/placed every other block enabled\n", run("key key.modid.toggle_every_other"));
        assertTrue(Files.readString(SETTINGS).contains("\"everyOther\":true"));
    }

    @Test
    void configScreenListsSettingsAndSavesAcceptedValues() throws Exception {
        start(0, true);
        String screen = run("config");
        assertTrue(screen.contains("5. Light level or rendered blocks: 11\n"));
        assertTrue(screen.contains("6. Block Type: minecraft:packed_ice (choices: minecraft:air, minecraft:blue_ice, "
                + "minecraft:ice, minecraft:packed_ice, minecraft:stone)\n"));
        // The light-level entry takes 20 but refuses 21, and a refused value writes no file.
        assertEquals("Refused: 21\n", run("config 5 21"));
        assertTrue(Files.notExists(SETTINGS));

        run("config 5 20", "config 6 minecraft:blue_ice", "/ghostLine 1");
        assertTrue(Files.readString(SETTINGS).contains("\"ghostLightLevel\":20"));
        // Level 20 renders as full light, 15 for both block and sky.
        assertTrue(run("render").startsWith("minecraft:blue_ice 0 64 0 light " + (15 << 20 | 15 << 4) + "\n"));
    }

    @Test
    void ghostBlocksAndSettingsAreBackAfterRestart() throws Exception {
        start(0, true);
        run("/ghostLine 3", "config 3 true");
        host.stop();
        start(90, true);
        String light = " light " + LIGHT_11 + "\n";
        // The blocks still run along z although the player now faces 90°, so they came back from
        // the saved file. Only z 0 and 2 of the four are drawn, which shows that entry 3, set
        // before stopping, is the every-other switch.
        assertEquals("minecraft:packed_ice 0 64 0" + light + "minecraft:packed_ice 0 64 2" + light, run("render"));
    }
}
