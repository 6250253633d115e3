// Stand-in for Minecraft's entity attributes; not the game.
package net.minecraft;

public final class class_5134 {
	public static final String field_23716 = "max_health";
	public static final String field_23718 = "knockback_resistance";
}
