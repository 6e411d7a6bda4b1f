package com.example.swinganimator;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SwingAnimatorTest {

    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    /** A new start of the stand-in game in gameDir: a new JVM, as the config loads once a start. */
    private List<String> start(String... commands) throws Exception {
        // Fresh files on each start, so several starts in one test never share input or output.
        File in = gameDir.newFile();
        File out = gameDir.newFile();
        // With no commands, the input is empty: the game only initialises and ends at end of
        // input.
        Files.writeString(in.toPath(), String.join("\n", commands));
        new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                StandInGame.class.getName()).directory(gameDir.getRoot()).inheritIO().redirectInput(in)
                .redirectOutput(out).start().waitFor();
        return Files.readAllLines(out.toPath());
    }

    private Path configFile() throws Exception {
        // The folder is created here so a test can write the file before the first start.
        return Files.createDirectories(gameDir.getRoot().toPath().resolve("config")).resolve("swinganimator.json");
    }

    private JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(configFile())).getAsJsonObject();
    }

    @Test
    public void firstStartWritesDefaults() throws Exception {
        start();
        assertEquals(JsonParser.parseString("{\"enabled\": true, \"swingSpeedPercent\": 100}"), saved());
    }

    @Test
    public void startClampsHandEditedValuesWithoutRewritingAndEmptyOrBrokenFileFallsBack() throws Exception {
        String handEdited = "{\"swingSpeedPercent\": 1000}";
        Files.writeString(configFile(), handEdited);
        // The 1000 is clamped on load, since 8 ticks come back as 2, a quarter, while the file
        // keeps the hand-edited text unchanged.
        assertEquals(List.of("2"), start("swing 8"));
        assertEquals(handEdited, Files.readString(configFile()));

        // Empty and truncated JSON each fall back to the default 100, which is then saved.
        for (String broken : List.of("", "{")) {
            Files.writeString(configFile(), broken);
            start();
            assertEquals(100, saved().get("swingSpeedPercent").getAsInt());
        }
    }

    @Test
    public void swingIsRescaledAndLastsAtLeastOneTick() throws Exception {
        Files.writeString(configFile(), "{\"swingSpeedPercent\": 200}");
        // 200% halves 6 ticks to 3; at 400%, 1 tick would be a quarter tick but stays at 1.
        assertEquals(List.of("3"), start("swing 6"));
        Files.writeString(configFile(), "{\"swingSpeedPercent\": 400}");
        assertEquals(List.of("1"), start("swing 1"));
    }

    @Test
    public void settingsScreenSavesToTheFileAndTheSwingAtOnce() throws Exception {
        // Title, category, numbered entries, the echo of the set, "saved", and then 6 ticks at 50%
        // give 12 in the same start.
        assertEquals(List.of("Swing Animator", "General", "  1. Enable Custom Swing Speed: true",
                "  2. Swing Speed: 100%", "Swing Speed: 50%", "saved", "12"),
                start("config", "set 2 50", "save", "swing 6"));
        assertEquals(50, saved().get("swingSpeedPercent").getAsInt());
    }

    @Test
    public void settingsScreenStopsSliderAtMaxResetsAndSwitchesOff() throws Exception {
        List<String> answers = start("config", "set 2 500", "save", "swing 12", "reset 2", "save", "swing 6",
                "set 2 200", "set 1 false", "save", "swing 6");
        // Answer 6 is after 500 stops at the slider's maximum (12 becomes 3), answer 9 is after
        // the reset to 100%, and answer 13 is with 200% but switched off.
        assertEquals(List.of("3", "6", "6"), List.of(answers.get(6), answers.get(9), answers.get(13)));
    }
}
