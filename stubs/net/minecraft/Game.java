// The game's part: loads the mod, ticks a player, prints the commands.
package net.minecraft;

import static net.taltenix.epicchanger.configuration.MainConfiguration.*;
import static net.taltenix.epicchanger.network.EpicChangerModVariables.*;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.*;
import net.taltenix.epicchanger.EpicChangerMod;
import net.taltenix.epicchanger.procedures.ItemCheckingProcedure;

public class Game {
	public static void main(String[] args) { run(args).forEach(System.out::println); }

	public static List<String> run(String... args) {
		new EpicChangerMod();
		List<String> arguments = List.of(args), lines = new ArrayList<>();
		Map.of("axe", ITEM_AXE, "hoe", ITEM_HOE, "pickaxe", ITEM_PICKAXE, "shovel", ITEM_SHOVEL, "hand", BARE_HAND).forEach((name, value) -> value.set(!arguments.contains(name + "=false")));
		Map<String, Item> items = new HashMap<>(Map.of("axe", new AxeItem(), "hoe", new HoeItem(), "pickaxe", new PickaxeItem(), "shovel", new ShovelItem(), "hand", ItemStack.f_41583_.m_41720_()));
		MinecraftServer server = new MinecraftServer();
		Player player = new ServerPlayer(), client = Minecraft.m_91087_().f_91074_ = new Player();
		player.f_19853_ = new ServerLevel();
		player.f_19853_.server = server;
		client.f_19853_ = new Level();
		onAttachCapabilities(new AttachCapabilitiesEvent<>(player));
		onAttachCapabilities(new AttachCapabilitiesEvent<>(client));
		for (String name : arguments) {
			if (name.contains("="))
				continue;
			player.mainHand = new ItemStack(items.computeIfAbsent(name, other -> new Item()));
			for (TickEvent.Phase phase : TickEvent.Phase.values())
				ItemCheckingProcedure.onPlayerTick(new TickEvent.PlayerTickEvent(phase, player));
			lines.add(name + " " + server.m_129892_().performed + " " + client.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null).detection_delay);
			server.m_129892_().performed.clear();
		}
		return lines;
	}
}
