// Forge stand-in: a value holds its default until set, and is read once a config is registered.
package net.minecraftforge.common;

public class ForgeConfigSpec {
	public static boolean loaded;

	public static class Builder {
		public Builder push(String path) { return this; }
		public <T> ConfigValue<T> define(String path, T defaultValue) { return new ConfigValue<>(defaultValue); }
		public Builder pop() { return this; }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
	}

	public static class ConfigValue<T> {
		private T value;
		ConfigValue(T value) { this.value = value; }

		public T get() {
			if (!loaded)
				throw new IllegalStateException("Config not loaded");
			return value;
		}

		public void set(T value) { this.value = value; }
	}
}
