// Stand-in for Minecraft's world; not the game.
package net.minecraft;

import java.util.Random;

public class class_1937 {
	public class_5819 field_9229 = new Random()::nextFloat;
}
