// Stand-in for Minecraft's Registry: values by their identifiers, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;

import net.minecraft.resources.Identifier;

public class Registry<T> extends LinkedHashMap<Identifier, T> {
    public T getValue(Identifier id) {
        // An unknown id gives null here; the game's block registry gives air.
        return get(id);
    }
}
