/*
 * Registers two key mappings, bound by default to numpad 4 and numpad 5, under a mod-specific
 * category. Both fields stay null until register() is called.
 */
package name.modid.client.config;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public class Keybinds {
    /**
     * Assigned only by register(); read these only after it has run.
     */
    public static KeyMapping toggleRender;
    public static KeyMapping toggleEveryOther;

    /**
     * Registered when the class is first loaded, so it already exists when register() builds the
     * mappings.
     */
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("modid", "general"));

    public static void register() {
        toggleRender = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.modid.toggle_render",
                GLFW.GLFW_KEY_KP_4,
                CATEGORY
        ));

        toggleEveryOther = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.modid.toggle_every_other",
                GLFW.GLFW_KEY_KP_5,
                CATEGORY
        ));
    }
}
