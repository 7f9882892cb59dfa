/*
 * Checks the mod through Game.run, which reports, for each held item, the commands run and the
 * client's detection delay. The expected lists fix when the mode switches, how the delay counts
 * down, and that the client side runs no commands.
 */
package net.taltenix.epicchanger;

import static net.taltenix.epicchanger.network.EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY;
import static org.junit.Assert.*;

import java.util.List;

import net.taltenix.epicchanger.procedures.ItemCheckingProcedure;
import net.minecraft.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.*;
import org.junit.Test;

public class EpicChangerModTest {
	@Test
	public void switchesModeOnTakingUpAndLettingGo() {
		// A tracked item switches to mining with a delay of 99999. Each following tracked item,
		// even one of another kind, runs nothing and lowers the delay by one. A sword switches to
		// battle and resets the delay to 0.
		assertEquals(List.of("hand [epicfight mode mining] 99999.0", "hand [] 99998.0", "sword [epicfight mode battle] 0.0",
				"pickaxe [epicfight mode mining] 99999.0", "axe [] 99998.0", "hoe [] 99997.0", "shovel [] 99996.0", "sword [epicfight mode battle] 0.0"),
				Game.run("hand", "hand", "sword", "pickaxe", "axe", "hoe", "shovel", "sword"));
	}

	@Test
	public void onlySwitchedOnItemsAreTracked() {
		// With axe=false, an axe counts as untracked and switches to battle, just as a sword
		// would.
		assertEquals(List.of("pickaxe [epicfight mode mining] 99999.0", "axe [epicfight mode battle] 0.0", "hand [epicfight mode mining] 99999.0"),
				Game.run("axe=false", "pickaxe", "axe", "hand"));
	}

	@Test
	public void clientCopyFollowsServerAndRunsNoCommand() {
		Game.run("pickaxe");
		var client = Minecraft.m_91087_().f_91074_;
		var copy = client.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		assertTrue(copy.main_hand_item.m_41720_() instanceof PickaxeItem);
		// A null entity must be accepted without throwing.
		ItemCheckingProcedure.execute(null);
		client.mainHand = new ItemStack(new Item());
		ItemCheckingProcedure.execute(client); // battle with no server would throw
		// The pickaxe left the delay at 99999, so an expected 0 shows that the client-side run
		// still reset it.
		assertEquals(0, copy.detection_delay, 0);
	}
}
