// Stand-in for Cloth Config's FieldBuilder: what every entry builder has.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/**
 * Cloth Config's FieldBuilder is abstract; this concrete one builds every kind of entry.
 */
public class FieldBuilder<T> {
    private final Component label;
    private final T value;
    private final Function<String, T> parser;
    protected List<T> selections = List.of();
    private Consumer<T> saveConsumer = value -> {};

    public FieldBuilder(Component label, T value, Function<String, T> parser) {
        this.label = label;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(label, value, parser, saveConsumer, selections);
    }
}
