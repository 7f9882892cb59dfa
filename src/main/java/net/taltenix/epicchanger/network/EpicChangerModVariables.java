/*
 * Gives each Player a PlayerVariables object, which holds a main-hand stack and a detection delay
 * and is looked up through PLAYER_VARIABLES_CAPABILITY. A server-side copy pushes itself to its
 * own client through syncPlayerVariables. The channel encodes the stack and then the double,
 * decode reads them back in that order into a new instance, and handle copies both fields onto the
 * local player's instance.
 */
package net.taltenix.epicchanger.network;

import java.util.function.Supplier;

import net.taltenix.epicchanger.EpicChangerMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.*;

/**
 * Variables attached to every player, sent to the player's client when the server changes them.
 */
@Mod.EventBusSubscriber
public class EpicChangerModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Every entity fires this event, but entities that are not players get nothing attached.
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(EpicChangerMod.MODID, "player_variables"), new PlayerVariables());
	}

	public static class PlayerVariables implements ICapabilityProvider {
		public ItemStack main_hand_item = ItemStack.f_41583_;
		public double detection_delay = 0;

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			// Any other capability gets an empty result, so this provider exposes only itself.
			return capability == PLAYER_VARIABLES_CAPABILITY ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
		}

		public void syncPlayerVariables(Entity entity) {
			// On a client-side player nothing is sent, so only the server's copy pushes updates.
			if (entity instanceof ServerPlayer serverPlayer)
				EpicChangerMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), this);
		}

		/**
		 * The write order must match the read order in decode: the stack first, then the delay.
		 */
		public void encode(FriendlyByteBuf buffer) {
			buffer.m_130055_(main_hand_item);
			buffer.writeDouble(detection_delay);
		}

		public static PlayerVariables decode(FriendlyByteBuf buffer) {
			PlayerVariables message = new PlayerVariables();
			message.main_hand_item = buffer.m_130267_();
			message.detection_delay = buffer.readDouble();
			return message;
		}

		public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// This runs on the receiving client, where the decoded message's fields overwrite the
			// local player's copy. If that player has no copy, the update is dropped.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.main_hand_item = main_hand_item;
				variables.detection_delay = detection_delay;
			}));
			context.setPacketHandled(true);
		}
	}
}
