// Stand-in for Fabric API's KeyMappingHelper: keeps the registered key mappings by name.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    private static final Map<String, KeyMapping> MAPPINGS = new HashMap<>();

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        MAPPINGS.put(mapping.getName(), mapping);
        return mapping;
    }

    public static KeyMapping get(String name) {
        return MAPPINGS.get(name);
    }
}
