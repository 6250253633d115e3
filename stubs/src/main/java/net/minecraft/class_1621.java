// Stand-in for Minecraft's slime; not the game.
package net.minecraft;

public class class_1621 extends class_1309 {
	private int size = 1;

	public class_1621(class_1299 type, class_1937 world) {
		super(world);
	}

	public int method_7152() {
		return size;
	}

	// The size sets max health to its square; heal fills health to that.
	public void method_7161(int size, boolean heal) {
		this.size = size;
		method_5996(class_5134.field_23716).method_6192(size * size);
		if (heal) {
			health = size * size;
		}
	}
}
