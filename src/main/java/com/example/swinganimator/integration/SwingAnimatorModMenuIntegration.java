/*
 * Builds the in-game settings screen for the swing-animation config with Cloth Config and
 * registers it with Mod Menu. A toggle and a slider start from the fields of the shared config
 * object and write back into it through their save consumers. The saving runnable then calls save,
 * which clamps the percent and writes the file.
 */
package com.example.swinganimator.integration;

import com.example.swinganimator.SwingAnimatorConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

/**
 * Integrates with Mod Menu + Cloth Config to provide the in-game settings
 * screen.
 */
public class SwingAnimatorModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda builds a new screen each time it runs, so the entries start from the current
        // field values.
        return parent -> {
            // Returns the lazily loaded singleton, so edits here reach the object that other code
            // reads through get.
            SwingAnimatorConfig config = SwingAnimatorConfig.get();

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Swing Animator"))
                    .setSavingRunnable(config::save);

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            general.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Enable Custom Swing Speed"), config.enabled)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("Turns the custom swing animation speed on or off. When off, vanilla timing is used."))
                    .setSaveConsumer(value -> config.enabled = value)
                    .build());

            // Slider bounds 25 and 400 match the clamp in sanitize, so any slider value passes
            // through save unchanged. For example, 150 shows as "150%" and becomes a 1.5x
            // multiplier.
            general.addEntry(entryBuilder
                    .startIntSlider(class_2561.method_43470("Swing Speed"), config.swingSpeedPercent, 25, 400)
                    .setDefaultValue(100)
                    .setTextGetter(value -> class_2561.method_43470(value + "%"))
                    .setTooltip(class_2561.method_43470(
                            "Speed of the arm swing animation. 100% is vanilla. "
                                    + "This is purely visual - it does not change how fast you mine blocks or attack."))
                    .setSaveConsumer(value -> config.swingSpeedPercent = value)
                    .build());

            return builder.build();
        };
    }
}
