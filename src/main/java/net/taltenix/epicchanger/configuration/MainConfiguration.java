/*
 * Builds a Forge config spec with five boolean switches under a "General" section, each defaulting
 * to true. The static block must define every value before build() produces SPEC. The procedure
 * reads the switches through get().
 */
package net.taltenix.epicchanger.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class MainConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ITEM_AXE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ITEM_HOE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ITEM_PICKAXE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ITEM_SHOVEL;
    public static final ForgeConfigSpec.ConfigValue<Boolean> BARE_HAND;
    static{
        BUILDER.push("General");
        ITEM_AXE = BUILDER.define("Axe changes to mining?", true);
        ITEM_HOE = BUILDER.define("Hoe changes to mining?", true);
        ITEM_PICKAXE = BUILDER.define("Pickaxe changes to mining?", true);
        ITEM_SHOVEL = BUILDER.define("Shovel changes to mining?", true);
        BARE_HAND = BUILDER.define("Using your bare hands to mining?", true);
        BUILDER.pop();
        // SPEC is built only after pop() closes the section, so every define lands inside
        // "General".
        SPEC = BUILDER.build();
    }
}
