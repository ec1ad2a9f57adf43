// Stand-in for Cloth Config's AbstractConfigListEntry: a labelled value, set from text, handed on at save.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    private final Component label;
    private final Function<String, T> parser;
    private final Consumer<T> saveConsumer;
    private final List<T> selections;
    private T value;

    public AbstractConfigListEntry(Component label, T value, Function<String, T> parser, Consumer<T> saveConsumer,
                                   List<T> selections) {
        this.label = label;
        this.value = value;
        this.parser = parser;
        this.saveConsumer = saveConsumer;
        this.selections = selections;
    }

    // Refused (false) when the text is not a value of this entry.
    public boolean setValue(String text) {
        T parsed = parser.apply(text);
        if (parsed == null) return false;
        value = parsed;
        return true;
    }

    public void save() {
        saveConsumer.accept(value);
    }

    public String describe() {
        String text = label.getString() + ": " + value;
        if (selections.isEmpty()) return text;
        return text + " (choices: " + selections.stream().map(String::valueOf).collect(Collectors.joining(", ")) + ")";
    }
}
