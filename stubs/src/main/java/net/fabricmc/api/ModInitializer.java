// Stand-in for the Fabric Loader's entrypoint type; not the loader.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
