// Stand-in for Cloth Config's entry builder, which can't be had here.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {

    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new ConfigEntry<>(name, value, Boolean::valueOf);
    }

    public ConfigEntry<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new ConfigEntry<>(name, value, input -> Math.max(min, Math.min(max, Integer.parseInt(input))));
    }
}
