/*
 * Switches a player between a mining mode and a battle mode by running server commands based on
 * what they hold. On each END-phase player tick, execute stores an axe, hoe, pickaxe or shovel
 * stack, or the item of Blocks.f_50016_, into the player's capability when that case's switch in
 * MainConfiguration is on. It then counts detection_delay down. Finally it compares the stored
 * item with the current one: it runs the mining command once when they match and the delay is 0,
 * and the battle command when they differ while the delay is positive.
 */
package net.taltenix.epicchanger.procedures;

import javax.annotation.Nullable;

import net.taltenix.epicchanger.configuration.MainConfiguration;
import net.taltenix.epicchanger.network.EpicChangerModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ItemCheckingProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires for both START and END phases, so this filter keeps the check to
		// one run per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;

        // The branches are tested in order, and at most one stores the stack. A held item matching
        // none of them leaves main_hand_item unchanged, which the comparison below then treats as
        // a change.
        if((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof AxeItem) {
            // When a switch is off, nothing is recorded, so holding that tool also leaves the
            // previous item stored.
            if(MainConfiguration.ITEM_AXE.get()){
                entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.main_hand_item = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof HoeItem) {
            if (MainConfiguration.ITEM_HOE.get()) {
                entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.main_hand_item = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof PickaxeItem) {
            if (MainConfiguration.ITEM_PICKAXE.get()) {
                entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.main_hand_item = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof ShovelItem) {
            if (MainConfiguration.ITEM_SHOVEL.get()) {
                entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.main_hand_item = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else if((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
            if (MainConfiguration.BARE_HAND.get()) {
                entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.main_hand_item = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
        // The countdown runs before the comparison, so a delay set to 99999 reaches 0 again after
        // 99999 more ticks with the same item, and the mining command then reruns. When the
        // capability is absent, orElse supplies a new PlayerVariables so the read still has a
        // value.
        if((entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EpicChangerModVariables.PlayerVariables())).detection_delay > 0) {
            {
                entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.detection_delay -= 1;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
        // The values from m_41720_ are compared with ==, by reference, not by stack contents.
        if ((entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EpicChangerModVariables.PlayerVariables())).main_hand_item.m_41720_()
                == (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()) {
            // For example, with the delay at 0, a freshly recorded pickaxe matches here, so the
            // mining command runs once and the delay becomes 99999.
            if ((entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EpicChangerModVariables.PlayerVariables())).detection_delay == 0) {
                // Dispatch is skipped when m_5776_ is true or m_20194_ gives no server, but the
                // delay is still raised below either way.
                if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                    // The command runs at permission level 4, with this entity as the executor and
                    // with the position and rotation taken from it.
                    entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
                            entity.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "epicfight mode mining");
                }
                {
                    // A large delay keeps mining mode from being re-triggered while the same item stays in hand
                    entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.detection_delay += 99999;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
        } else if (((entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EpicChangerModVariables.PlayerVariables())).main_hand_item.m_41720_()
                != (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_())) {
            // Only a positive delay triggers the battle command, and the delay is raised only
            // after the mining step. With a delay of 0, a mismatch does nothing.
            if ((entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EpicChangerModVariables.PlayerVariables())).detection_delay > 0) {
                if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
                    entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
                            entity.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "epicfight mode battle");
                }
                {
                    entity.getCapability(EpicChangerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        // Resetting to 0 means that picking a tracked tool up again records it,
                        // matches it and runs the mining command on that same tick.
                        capability.detection_delay = 0;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
        }
	}
}
