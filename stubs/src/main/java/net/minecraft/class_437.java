// Stand-in for Minecraft's screen, which can't be had here: nothing is drawn.
package net.minecraft;

public class class_437 {
}
