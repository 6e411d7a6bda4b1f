package com.example.swinganimator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Persists the mod's configuration to {@code config/swinganimator.json}.
 *
 * The {@code swingSpeedPercent} value is consumed by
 * {@link com.example.swinganimator.mixin.LivingEntitySwingMixin} to rescale
 * the length of the swing animation.
 */
public class SwingAnimatorConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("swinganimator.json");

    /**
     * Created on the first get() call; the settings screen and the mixin share this one object, so
     * edits reach the mixin without reloading.
     */
    private static SwingAnimatorConfig INSTANCE;

    /**
     * Master on/off switch. When {@code false}, {@code swingSpeedPercent} is
     * ignored entirely and vanilla swing timing is used.
     */
    public boolean enabled = true;

    /**
     * Visual swing speed as a percentage of vanilla. {@code 100} = unchanged.
     * Lower numbers make the swing slower; higher numbers make it faster.
     * Internally this becomes a speed multiplier of {@code swingSpeedPercent / 100}; the
     * vanilla swing duration is divided by it, so:
     * <ul>
     *   <li>{@code swingSpeedPercent = 100} -> {@code 1.0x} (vanilla).</li>
     *   <li>{@code swingSpeedPercent = 200} -> {@code 2.0x} (twice as fast).</li>
     *   <li>{@code swingSpeedPercent = 50}  -> {@code 0.5x} (half as fast).</li>
     * </ul>
     */
    public int swingSpeedPercent = 100;

    public static SwingAnimatorConfig get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }

    private static SwingAnimatorConfig load() {
        // A missing file, a read or parse error, or a null parse result all fall through to defaults,
        // which are then written to disk.
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
                SwingAnimatorConfig loaded = GSON.fromJson(reader, SwingAnimatorConfig.class);
                if (loaded != null) {
                    // Values from a hand-edited file are clamped the same way as those from the
                    // settings screen.
                    loaded.sanitize();
                    return loaded;
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        SwingAnimatorConfig fresh = new SwingAnimatorConfig();
        fresh.save();
        return fresh;
    }

    /**
     * Keeps swingSpeedPercent in 25 to 400, the slider's range, so getMultiplier() stays between
     * 0.25 and 4.0 and is never zero.
     */
    public void sanitize() {
        if (swingSpeedPercent < 25) {
            swingSpeedPercent = 25;
        }
        if (swingSpeedPercent > 400) {
            swingSpeedPercent = 400;
        }
    }

    public void save() {
        sanitize();
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The swing speed multiplier; vanilla's swing-animation length (in ticks)
     * is divided by it. A value of {@code 1.0} leaves vanilla timing untouched.
     */
    public float getMultiplier() {
        // Example: 150 gives 1.5f; 100 gives exactly 1.0f, which the mixin checks for.
        return swingSpeedPercent / 100.0f;
    }
}
