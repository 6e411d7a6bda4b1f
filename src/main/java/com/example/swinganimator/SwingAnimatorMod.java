package com.example.swinganimator;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client-side "Swing Animator" mod.
 *
 * This mod only affects how long the arm swing animation takes to play out.
 *
 * See {@link com.example.swinganimator.mixin.LivingEntitySwingMixin} for the
 * one mixin this mod uses, which rescales the vanilla swing-animation
 * duration.
 */
public class SwingAnimatorMod implements ClientModInitializer {

    public static final String MOD_ID = "swinganimator";

    /**
     * Doing the first load at startup keeps the file read out of the first swing, where the mixin
     * would otherwise trigger it.
     */
    @Override
    public void onInitializeClient() {
        // Load (or create) the JSON config file. The mixin reads the config
        // instance on every call, so edits apply without a restart.
        SwingAnimatorConfig.get();
    }
}
