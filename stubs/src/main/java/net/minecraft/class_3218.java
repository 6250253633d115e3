// Stand-in for Minecraft's server world; not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public class class_3218 extends class_1937 {
	public final List<class_1297> entities = new ArrayList<>();

	// Spawning adds the entity to the world and loads it there.
	public void method_8649(class_1297 entity) {
		entities.add(entity);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
	}
}
