// Stand-in for Cloth Config's DropdownMenuBuilder: an entry with a list of choices.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class DropdownMenuBuilder<T> extends FieldBuilder<T> {
    public DropdownMenuBuilder(Component label, TopCellElementBuilder<T> topCell) {
        super(label, topCell.value, topCell.toObject);
    }

    public DropdownMenuBuilder<T> setSelections(Iterable<T> selections) {
        List<T> list = new ArrayList<>();
        selections.forEach(list::add);
        this.selections = list;
        return this;
    }

    public static class TopCellElementBuilder<T> {
        private final T value;
        private final Function<String, T> toObject;

        private TopCellElementBuilder(T value, Function<String, T> toObject) {
            this.value = value;
            this.toObject = toObject;
        }

        // Values are shown as they are, not through toText.
        public static <T> TopCellElementBuilder<T> of(T value, Function<String, T> toObject, Function<T, Component> toText) {
            return new TopCellElementBuilder<>(value, toObject);
        }
    }
}
