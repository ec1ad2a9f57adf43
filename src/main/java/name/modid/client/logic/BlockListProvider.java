/*
 * Returns every registered block id as a "namespace:path" string, sorted alphabetically, to fill
 * the config screen's block dropdown.
 */
package name.modid.client.logic;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class BlockListProvider {
    /**
     * Builds a new list on each call; plain string sorting orders ids by namespace first.
     */
    public static List<String> getAllBlocks() {
        return BuiltInRegistries.BLOCK
                .keySet()
                .stream()
                    .map(Identifier::toString) // "minecraft:stone"
                    .sorted()
                    .collect(Collectors.toList());
    }
}
