/*
 * Holds the mod id and the one channel that other classes send through, and at construction binds
 * message index 0 to PlayerVariables, so any instance sent on the channel is encoded, decoded and
 * handled by that class's methods.
 */
package net.taltenix.epicchanger;

import net.taltenix.epicchanger.configuration.MainConfiguration;
import net.taltenix.epicchanger.network.EpicChangerModVariables.PlayerVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Constructed by Forge: registers the config and the channel's message.
 */
@Mod(EpicChangerMod.MODID)
public class EpicChangerMod {
	public static final String MODID = "epic_changer";
	/**
	 * The channel offers version "1", and each side accepts only a peer reporting exactly "1", so
	 * mismatched protocol strings refuse the connection.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> "1", "1"::equals, "1"::equals);

	public EpicChangerMod() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MainConfiguration.SPEC);
		PACKET_HANDLER.registerMessage(0, PlayerVariables.class, PlayerVariables::encode, PlayerVariables::decode, PlayerVariables::handle);
	}
}
