// Stand-in for Minecraft's items; not the game.
package net.minecraft;

public final class class_1802 {
	public static final String field_49814 = "mace";
	public static final String field_8828 = "slime_block";
	public static final String field_8777 = "slime_ball";
}
