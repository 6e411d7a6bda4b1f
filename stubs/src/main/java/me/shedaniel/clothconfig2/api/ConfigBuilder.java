// Stand-in for Cloth Config's screen builder, which can't be had here: build() gives the screen, the builder itself.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder extends class_437 {

    public class_2561 title;
    private Runnable savingRunnable;
    /** Categories by name, in screen order. */
    public final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /** Closing goes back to it, and nothing closes here. */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /** One category per name: asked again, it gives the same one. */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.toString(), key -> new ConfigCategory());
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigBuilder build() {
        return this;
    }

    /** Every entry, in screen order. */
    public List<ConfigEntry<?>> entries() {
        return categories.values().stream().flatMap(category -> category.entries.stream()).toList();
    }

    /** Save: hands every entry's current value to its save consumer, then runs the saving runnable. */
    public void save() {
        entries().forEach(ConfigEntry::save);
        savingRunnable.run();
    }
}
