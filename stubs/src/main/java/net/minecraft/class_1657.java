// Stand-in for Minecraft's player; not the game.
package net.minecraft;

public class class_1657 extends class_1309 {
	private final String name;

	public class_1657(class_1937 world, String name) {
		super(world);
		this.name = name;
	}

	public class_2561 method_5477() {
		return () -> name;
	}
}
