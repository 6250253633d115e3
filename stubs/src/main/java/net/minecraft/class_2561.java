// Stand-in for Minecraft's text; not the game.
package net.minecraft;

public interface class_2561 {
	String getString();
}
