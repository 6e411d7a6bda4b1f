// Stand-in for the game and its Fabric loader, which can't run here: it loads the mod through fabric.mod.json and
// its mixin configs as they would, then answers the commands typed on standard input (README).
package com.example.swinganimator;

import com.example.swinganimator.mixin.LivingEntitySwingMixin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1309;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class StandInGame {

    /** Mixin merges the abstract mixin class into the entity; a bare subclass carries its handler here. */
    private static final LivingEntitySwingMixin MIXIN = new LivingEntitySwingMixin() {};
    /**
     * Handlers in the order the mixin configs list them; swing runs them one after another, each
     * receiving the value the previous one returned.
     */
    private static final List<Method> HANDLERS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Client entrypoints run before any command is read, so whatever they set up is in place
        // for the first swing or config.
        for (var entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        for (var name : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(name.getAsString());
            for (var mixin : config.getAsJsonArray("client")) {
                // The full class name joins the config's package and the listed mixin, so package
                // "a.b" with mixin "M" loads "a.b.M".
                String className = config.get("package").getAsString() + "." + mixin.getAsString();
                for (Method method : Class.forName(className).getDeclaredMethods()) {
                    var inject = method.getAnnotation(Inject.class);
                    // A handler is kept only when its Inject targets include method_6028 by that
                    // exact name; handlers for other methods are skipped.
                    if (inject != null && List.of(inject.method()).contains("method_6028")) {
                        // Declared methods may be private, and without this, invoke would throw
                        // IllegalAccessException.
                        method.setAccessible(true);
                        HANDLERS.add(method);
                    }
                }
            }
        }
        // Only the first modmenu entrypoint is used.
        var modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
        // Null until a "config" command; set, reset or save before that throw
        // NullPointerException, which the catch below reports.
        ConfigBuilder screen = null;
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            // A blank line splits to a single empty word, which falls through to the
            // unknown-command answer.
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "swing" -> System.out.println(swing(new class_1309(Integer.parseInt(words[1]))));
                    case "config" -> {
                        // Each "config" builds a new screen, so entry values that were set but not
                        // saved are dropped.
                        screen = (ConfigBuilder) modMenu.getModConfigScreenFactory().create(new class_437());
                        System.out.println(screen.title);
                        int number = 0;
                        for (var category : screen.categories.entrySet()) {
                            System.out.println(category.getKey());
                            for (var entry : category.getValue().entries) {
                                // Numbering runs on across categories and starts at 1, matching
                                // the index that set and reset take from entries().
                                System.out.println("  " + ++number + ". " + entry.name + ": " + entry.shown());
                            }
                        }
                    }
                    case "set", "reset" -> {
                        // "set 2 50" picks the second entry; a number outside the list throws and
                        // is reported, not fatal.
                        var entry = screen.entries().get(Integer.parseInt(words[1]) - 1);
                        if (words[0].equals("set")) {
                            entry.set(words[2]);
                        } else {
                            entry.reset();
                        }
                        System.out.println(entry.name + ": " + entry.shown());
                    }
                    case "save" -> {
                        screen.save();
                        System.out.println("saved");
                    }
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (Exception e) {
                // A missing word, a bad number or any other failure prints "cannot <line>:
                // <exception>" and the loop goes on to the next line.
                System.out.println("cannot " + line + ": " + e);
            }
        }
    }

    /** As the woven method_6028: a handler at RETURN gets the vanilla value and may replace it. */
    private static int swing(class_1309 entity) throws ReflectiveOperationException {
        // Starts from the vanilla duration; each handler gets a fresh CallbackInfoReturnable
        // holding the current value, and ticks takes whatever it holds afterwards.
        int ticks = entity.method_6028();
        for (Method handler : HANDLERS) {
            // The cancellable flag is copied from the annotation because CallbackInfoReturnable
            // refuses setReturnValue when it is not cancellable, as the woven code would.
            boolean cancellable = handler.getAnnotation(Inject.class).cancellable();
            var cir = new CallbackInfoReturnable<Integer>("method_6028", cancellable, ticks);
            handler.invoke(MIXIN, cir);
            ticks = cir.getReturnValue();
        }
        return ticks;
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // The class needs a no-argument constructor.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) {
        // Resources come from the class path, not from the game folder.
        return JsonParser.parseReader(new InputStreamReader(
                StandInGame.class.getClassLoader().getResourceAsStream(resource))).getAsJsonObject();
    }
}
