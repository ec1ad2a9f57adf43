// Stand-in for Cloth Config's ConfigEntryBuilder: a builder for each kind of entry, reading its value from text.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    /**
     * Cloth Config returns BooleanToggleBuilder and IntSliderBuilder from these two, not a plain
     * FieldBuilder.
     */
    public FieldBuilder<Boolean> startBooleanToggle(Component label, boolean value) {
        return new FieldBuilder<>(label, value,
                text -> text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : null);
    }

    public FieldBuilder<Integer> startIntSlider(Component label, int value, int min, int max) {
        return new FieldBuilder<>(label, value, text -> {
            try {
                int parsed = Integer.parseInt(text);
                return parsed >= min && parsed <= max ? parsed : null;
            } catch (NumberFormatException e) {
                return null;
            }
        });
    }

    public <T> DropdownMenuBuilder<T> startDropdownMenu(Component label, DropdownMenuBuilder.TopCellElementBuilder<T> topCell) {
        return new DropdownMenuBuilder<>(label, topCell);
    }
}
