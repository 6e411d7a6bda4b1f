// Stand-in for the Fabric loader, which can't be had here.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public class FabricLoader {

    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    /** config/ in the game folder, the working folder. */
    public Path getConfigDir() {
        return Paths.get("").toAbsolutePath().resolve("config");
    }
}
