// Forge stand-in: send hands the message, encoded and decoded, to its handler.
package net.minecraftforge.network.simple;

import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
	private Consumer<Object> receiver;

	/**
	 * Keeps only the last registered message and ignores its index, whereas Forge keeps each
	 * message by index.
	 */
	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		receiver = message -> {
			FriendlyByteBuf buffer = new FriendlyByteBuf();
			encoder.accept(type.cast(message), buffer);
			handler.accept(decoder.apply(buffer), NetworkEvent.Context::new);
		};
	}

	/**
	 * Ignores the target and calls the handler directly, with no connection in between.
	 */
	public void send(PacketDistributor.PacketTarget target, Object message) { receiver.accept(message); }
}
