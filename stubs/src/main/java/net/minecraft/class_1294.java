// Stand-in for Minecraft's status effects; not the game.
package net.minecraft;

public final class class_1294 {
	public static final String field_5924 = "regeneration";
	public static final String field_5910 = "strength";
	public static final String field_5909 = "slowness";
	public static final String field_5911 = "weakness";
}
