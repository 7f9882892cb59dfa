// Minecraft stand-in.
package net.minecraft.network;

import java.util.*;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
	/**
	 * Keeps objects in order, unlike Minecraft's buffer, which writes bytes.
	 */
	private final Deque<Object> values = new ArrayDeque<>();
	public void m_130055_(ItemStack stack) { values.add(stack.m_41720_()); }
	public ItemStack m_130267_() { return new ItemStack((Item) values.poll()); }
	public void writeDouble(double value) { values.add(value); }
	public double readDouble() { return (Double) values.poll(); }
}
