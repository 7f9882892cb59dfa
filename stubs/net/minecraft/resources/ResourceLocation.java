// Minecraft stand-in.
package net.minecraft.resources;

public class ResourceLocation {
	/**
	 * Ignores both arguments, unlike Minecraft, which stores and validates them.
	 */
	public ResourceLocation(String namespace, String path) {}
}
