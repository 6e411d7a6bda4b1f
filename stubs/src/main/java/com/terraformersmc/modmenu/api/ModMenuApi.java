// Stand-in for Mod Menu's entrypoint, which can't be had here.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {

    ConfigScreenFactory<?> getModConfigScreenFactory();
}
