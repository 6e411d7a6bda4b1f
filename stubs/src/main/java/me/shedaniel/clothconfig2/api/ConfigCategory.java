// Stand-in for a Cloth Config category, which can't be had here.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {

    public final List<ConfigEntry<?>> entries = new ArrayList<>();

    public void addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
    }
}
