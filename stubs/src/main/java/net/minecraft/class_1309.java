// Stand-in for Minecraft's living entity, which can't be had here: only its swing duration.
package net.minecraft;

public class class_1309 {

    private final int swingDuration;

    /** Vanilla ticks: 6, more under Mining Fatigue, fewer under Haste. */
    public class_1309(int swingDuration) {
        this.swingDuration = swingDuration;
    }

    public int method_6028() {
        return swingDuration;
    }
}
