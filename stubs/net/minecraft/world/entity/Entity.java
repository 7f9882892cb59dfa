// Minecraft stand-in, with Forge's capabilities.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class Entity {
	/**
	 * Holds a single provider, whereas Forge keeps every capability attached to an entity.
	 */
	public ICapabilityProvider attached;
	public Level f_19853_;
	public Level m_9236_() { return f_19853_; }
	public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }
	public Vec3 m_20182_() { return new Vec3(); }
	public Vec2 m_20155_() { return new Vec2(); }
	public Component m_7755_() { return getClass()::getSimpleName; }
	public Component m_5446_() { return m_7755_(); }

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		return attached != null ? attached.getCapability(capability, side) : LazyOptional.empty();
	}
}
