/*
 * Keeps one shared ModConfig and uses Gson to save it to, or load it from, a JSON file in the
 * game's config folder. load swaps in a new object, so a reference taken from get before load
 * keeps the old settings.
 */
package name.modid.client.config;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

public class ConfigManager {
    private static final Gson GSON = new Gson();
    /**
     * Set once when the class loads, from the Minecraft instance present at that moment.
     */
    private static final File FILE = new File(
            Minecraft.getInstance().gameDirectory,
            "config/Ice_Boat_Path_Generator_config.json"
    );
    private static ModConfig config = new ModConfig();

    public static ModConfig get() {
        return config;
    }

    public static void save() {
        try {
            FILE.getParentFile().mkdirs();
            Files.writeString(FILE.toPath(), GSON.toJson(config));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        // Reset first, so a missing, empty or unreadable file leaves the defaults.
        config = new ModConfig();
        if (!FILE.exists()) return;

        try {
            ModConfig loaded = GSON.fromJson(Files.readString(FILE.toPath()), ModConfig.class);
            if (loaded != null) {
                config = loaded;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
