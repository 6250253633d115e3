// Stand-in for Minecraft's entity types; not the game.
package net.minecraft;

public record class_1299(String id) {
	public static final class_1299 field_6069 = new class_1299("slime");
	public static final class_1299 field_6102 = new class_1299("magma_cube");
}
