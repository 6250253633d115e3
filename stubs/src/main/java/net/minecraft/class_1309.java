// Stand-in for Minecraft's living entity; not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	private final Map<String, class_1324> attributes = Map.of(
			class_5134.field_23716, new class_1324(20), class_5134.field_23718, new class_1324(0));
	public final List<class_1293> effects = new ArrayList<>();
	public class_1799 mainHand = new class_1799("air", 0);
	public float health = 20;

	public class_1309(class_1937 world) {
		super(world);
	}

	public class_1324 method_5996(String attribute) {
		return attributes.get(attribute);
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = health;
	}

	public void method_6092(class_1293 effect) {
		effects.add(effect);
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	// A hit: the listeners may cancel it, else it lowers health, and at zero health the entity dies.
	public boolean damage(class_1282 source, float amount) {
		if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
			return false;
		}
		health -= amount;
		if (health <= 0) {
			ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
		}
		return true;
	}
}
