// Stand-in for Minecraft's entity; not the game.
package net.minecraft;

public class class_1297 {
	private final class_1937 world;
	private class_243 position = new class_243(0, 0, 0);

	/**
	 * Takes only the world, while Minecraft's entity constructor also takes its type.
	 */
	public class_1297(class_1937 world) {
		this.world = world;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_243 method_19538() {
		return position;
	}

	public double method_23317() {
		return position.field_1352;
	}

	public double method_23318() {
		return position.field_1351;
	}

	public double method_23321() {
		return position.field_1350;
	}

	public void method_5814(double x, double y, double z) {
		position = new class_243(x, y, z);
	}
}
