/*
 * Declares the mod's Forge configuration: one ConfigValue handle per tunable number for the rings,
 * bee bottle, chalk, cup, lantern and thunder sword, plus the ForgeConfigSpec that owns them. The
 * static initializer creates a builder, lets setupConfig attach a comment, key and default to each
 * handle, and then freezes the result into CONFIG_SPEC. Other code reads the numbers through the
 * public static handles, so those handles are set only once this class has been initialized.
 */
package com.tormenia.mysticalitems.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class MysticalItemsConfig {
    /**
     * Assigned once, in the static block below, after all entries have been defined; because it is
     * final, it cannot be rebuilt later to add entries.
     */
    public static final ForgeConfigSpec CONFIG_SPEC;

    static {

        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // setupConfig has to run before build(), because only entries defined before build()
        // become part of CONFIG_SPEC.
        setupConfig(builder);

        CONFIG_SPEC = builder.build();

    }

    /**
     * None of these handles has an initializer, and that matters: static initializers run in
     * textual order, so an added "= null" here would run after the static block and wipe out the
     * value setupConfig stored.
     */
    public static ForgeConfigSpec.ConfigValue<Double> ASSASINS_RING_SPEED;

    /**
     * These are two chained percentages, as the entry comments describe them: with the defaults 10
     * and 50, a drop would double in roughly 10% × 50% = 5% of cases.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> LOOT_RING_CHANCE_TO_LOOT;
    public static ForgeConfigSpec.ConfigValue<Integer> LOOT_RING_CHANCE_LOOT_TO_DOUBLE;

    public static ForgeConfigSpec.ConfigValue<Integer> VITALITY_RING_HEAL_SPEED;
    /**
     * The type argument of each define call is inferred from the field it is assigned to, so each
     * default must be a literal of the same kind, such as 1f here and 0.2d for the speed; a plain
     * 1 would not compile against Float.
     */
    public static ForgeConfigSpec.ConfigValue<Float> VITALITY_RING_HEAL_AMOUNT;
    public static ForgeConfigSpec.ConfigValue<Integer> VITALITY_RING_HEAL_RADIUS;

    public static ForgeConfigSpec.ConfigValue<Integer> ARROW_RETURNING_RING_RADIUS;

    public static ForgeConfigSpec.ConfigValue<Integer> STUN_RING_AMPLIFIER;


    public static ForgeConfigSpec.ConfigValue<Integer> BOTTLE_OF_BEES_MAX_BEES_RANDOM;
    public static ForgeConfigSpec.ConfigValue<Integer> BOTTLE_OF_BEES_COOLDOWN;
    public static ForgeConfigSpec.ConfigValue<Integer> DIMENSIONAL_CHALK_COOLDOWN;
    public static ForgeConfigSpec.ConfigValue<Integer> DIMENSIONAL_CHALK_GATE_TIMER;
    public static ForgeConfigSpec.ConfigValue<Integer> ENCHANTED_CUP_COOLDOWN;
    public static ForgeConfigSpec.ConfigValue<Integer> ENCHANTED_CUP_MAX_EFFECT_TIMER;
    public static ForgeConfigSpec.ConfigValue<Integer> LANTERN_OF_REVEALING_COOLDOWN;
    public static ForgeConfigSpec.ConfigValue<Integer> LANTERN_OF_REVEALING_RADIUS;
    public static ForgeConfigSpec.ConfigValue<Integer> LANTERN_OF_REVEALING_EFFECT_TIMER;

    public static ForgeConfigSpec.ConfigValue<Integer> THUNDER_SWORD_LIGHTNING_DAMAGE;
    public static ForgeConfigSpec.ConfigValue<Integer> THUNDER_SWORD_JUMPING_THUNDER_TIMER;
    public static ForgeConfigSpec.ConfigValue<Integer> THUNDER_SWORD_JUMPING_THUNDER_RADIUS;
    public static ForgeConfigSpec.ConfigValue<Integer> THUNDER_SWORD_JUMPING_THUNDER_MAX_ENTITIES_TO_DAMAGE;
    public static ForgeConfigSpec.ConfigValue<Integer> THUNDER_SWORD_JUMPING_THUNDER_MAX_DAMAGE;
    public static ForgeConfigSpec.ConfigValue<Integer> THUNDER_SWORD_CRIT_THUNDER_TIMER;



    /**
     * Each comment(...).define(key, default) chain adds one entry whose key is the name stored in
     * the config file; renaming a key means a value saved under the old name is no longer read for
     * that entry.
     */
    private static void setupConfig(ForgeConfigSpec.Builder BUILDER) {
        BUILDER.comment("mysticalitems Config");

        ASSASINS_RING_SPEED = BUILDER.comment("The speed modifier for the assassins ring")
                .define("assasins_ring_speed", 0.2d);

        LOOT_RING_CHANCE_TO_LOOT = BUILDER.comment("Chance(%) for the loot ring to double loot")
                .define("loot_ring_chance_to_loot", 10);
        LOOT_RING_CHANCE_LOOT_TO_DOUBLE = BUILDER.comment("Chance(%) for items to double if loot_ring_chance_to_loot has gone through")
                .define("loot_ring_chance_loot_to_double", 50);


        // At 20 per second, as the entry's comment states, the default of 100 means one heal every
        // 5 seconds.
        VITALITY_RING_HEAL_SPEED = BUILDER.comment("Speed the vitality ring will heal (20 = 1 second)")
                .define("vitality_ring_heal_speed", 100);
        // At 1f per half heart, the default heals half a heart each time.
        VITALITY_RING_HEAL_AMOUNT = BUILDER.comment("Amount the vitality ring will heal (1f = 0.5 heart)")
                .define("vitality_ring_heal_amount", 1f);
        VITALITY_RING_HEAL_RADIUS = BUILDER.comment("Radius the vitality ring will check for entities and heal them if they are on the tag")
                .define("vitality_ring_heal_radius", 3);


        ARROW_RETURNING_RING_RADIUS = BUILDER.comment("Radius the ring of arrow returning will shoot back arrows")
                .define("arrow_returning_ring_radius", 3);


        STUN_RING_AMPLIFIER = BUILDER.comment("Amplifier for stun ring time")
                .define("stun_ring_amplifier", 50);

        BOTTLE_OF_BEES_MAX_BEES_RANDOM = BUILDER.comment("The maximum amount of bees that can be spawned")
                .define("bottle_of_bees_max_bees_random", 10);

        BOTTLE_OF_BEES_COOLDOWN = BUILDER.comment("Bottle of bees cooldown")
                .define("bottle_of_bees_cooldown", 600);

        DIMENSIONAL_CHALK_COOLDOWN = BUILDER.comment("Cooldown of dimensional chalk")
                .define("dimensional_chalk_cooldown", 100);

        DIMENSIONAL_CHALK_GATE_TIMER = BUILDER.comment("Time the portal will be in the world")
                .define("dimensional_chalk_gate_timer", 200);

        // 24000 at 20 per second is 1200 seconds, the 20 minutes of one in-game day.
        ENCHANTED_CUP_COOLDOWN = BUILDER.comment("Enchanted cup cooldown, 1 day default")
                .define("enchanted_cup_cooldown", 24000);

        ENCHANTED_CUP_MAX_EFFECT_TIMER = BUILDER.comment("Maximum time effect can have")
                .define("enchanted_cup_max_effect_timer", 1000);

        LANTERN_OF_REVEALING_COOLDOWN = BUILDER.comment("Lantern of revealing cooldown")
                .define("lantern_of_revealing_cooldown", 100);

        LANTERN_OF_REVEALING_RADIUS = BUILDER.comment("Lantern of revealing radius")
                .define("lantern_of_revealing_radius", 30);

        LANTERN_OF_REVEALING_EFFECT_TIMER = BUILDER.comment("Maximum time effect can have")
                .define("lantern_of_revealing_effect_timer", 200);

        THUNDER_SWORD_LIGHTNING_DAMAGE = BUILDER.comment("Lightning damage of the thunder sword")
                .define("thunder_sword_lightning_damage", 5);

        THUNDER_SWORD_JUMPING_THUNDER_TIMER = BUILDER.comment("Thunder sword jumping thunder timer")
                .define("thunder_sword_jumping_thunder_timer", 1200);

        THUNDER_SWORD_JUMPING_THUNDER_RADIUS = BUILDER.comment("Radius jumping thunder can jump to")
                .define("thunder_sword_jumping_thunder_radius", 5);

        THUNDER_SWORD_JUMPING_THUNDER_MAX_ENTITIES_TO_DAMAGE = BUILDER.comment("Max amount of entities jumping thunder can jump to")
                .define("thunder_sword_jumping_thunder_max_entities_to_damage", 3);

        THUNDER_SWORD_JUMPING_THUNDER_MAX_DAMAGE = BUILDER.comment("Max amount of damage jumping thunder can do")
                .define("thunder_sword_jumping_thunder_max_damage", 6);

        THUNDER_SWORD_CRIT_THUNDER_TIMER = BUILDER.comment("Thunder sword crit thunder timer")
                .define("thunder_sword_crit_thunder_timer", 6000);


    }
}
