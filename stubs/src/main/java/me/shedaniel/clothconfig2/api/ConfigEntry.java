// Stand-in for a Cloth Config entry and its field builder, which can't be had here: build() gives the entry.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntry<T> {

    public final class_2561 name;
    /** A player's input, as the toggle or slider takes it. */
    private final Function<String, T> input;
    private T value, defaultValue;
    private Function<T, class_2561> textGetter = value -> class_2561.method_43470(String.valueOf(value));
    private Consumer<T> saveConsumer;

    ConfigEntry(class_2561 name, T value, Function<String, T> input) {
        this.name = name;
        this.value = value;
        this.input = input;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /** A tooltip shows on hover, and nothing is drawn here. */
    public ConfigEntry<T> setTooltip(class_2561 tooltip) {
        return this;
    }

    public ConfigEntry<T> setTextGetter(Function<T, class_2561> textGetter) {
        this.textGetter = textGetter;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    public void set(String entered) {
        value = input.apply(entered);
    }

    public void reset() {
        value = defaultValue;
    }

    public class_2561 shown() {
        return textGetter.apply(value);
    }

    void save() {
        saveConsumer.accept(value);
    }
}
