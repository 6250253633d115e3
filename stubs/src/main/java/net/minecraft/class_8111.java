// Stand-in for Minecraft's damage types; not the game.
package net.minecraft;

public final class class_8111 {
	public static final String field_42335 = "in_fire";
	public static final String field_42337 = "on_fire";
	public static final String field_42338 = "lava";
	public static final String field_42339 = "hot_floor";
}
