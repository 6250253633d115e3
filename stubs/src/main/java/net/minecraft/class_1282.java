// Stand-in for Minecraft's damage source; not the game.
package net.minecraft;

public record class_1282(String type, class_1297 attacker) {
	public class_1297 method_5526() {
		return attacker;
	}

	public boolean method_49708(String type) {
		return this.type.equals(type);
	}
}
