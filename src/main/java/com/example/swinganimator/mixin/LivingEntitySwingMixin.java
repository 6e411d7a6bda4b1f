package com.example.swinganimator.mixin;

import com.example.swinganimator.SwingAnimatorConfig;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The one and only mixin in this mod.
 *
 * Rescales the swing-animation duration (in ticks) returned by the living
 * entity:
 *
 * 1. If the feature is disabled or the speed is 100% (vanilla), the value is
 *    left untouched.
 * 2. Otherwise, it computes {@code round(duration / multiplier)} where
 *    {@code multiplier = swingSpeedPercent / 100}. See
 *    {@link SwingAnimatorConfig#getMultiplier()} for the mapping direction.
 * 3. It is injected at {@code RETURN}, so it reads the already-computed
 *    value and replaces it.
 */
@Mixin(class_1309.class)
public abstract class LivingEntitySwingMixin {

    /**
     * cancellable = true is required for setReturnValue to replace the value at RETURN.
     */
    @Inject(method = "method_6028", at = @At("RETURN"), cancellable = true)
    private void swinganimator$modifySwingDuration(CallbackInfoReturnable<Integer> cir) {
        SwingAnimatorConfig config = SwingAnimatorConfig.get();
        if (!config.enabled) {
            return;
        }

        float multiplier = config.getMultiplier();
        // 100 / 100.0f is exactly 1.0f, so this exact comparison catches the vanilla setting.
        if (multiplier == 1.0f) {
            return;
        }

        int vanillaDuration = cir.getReturnValue();
        // Example: 6 ticks at 200% gives round(3.0) = 3; at 50% it gives 12.
        int adjusted = Math.round(vanillaDuration / multiplier);
        // At 400%, a 1-tick duration gives round(0.25) = 0.
        if (adjusted < 1) {
            // Keep the swing at least one tick long.
            adjusted = 1;
        }

        cir.setReturnValue(adjusted);
    }
}
