/*
 * Declares the mod's items as entries in one DeferredRegister under the mysticalitems namespace,
 * along with the creative tab that shows them. Each entry pairs a registry name with a supplier.
 * Forge runs these suppliers when the item registry is built, so a RegistryObject yields its item
 * through get() only after that point. Most items take their properties from
 * Registration.defaultBuilder() and pass their registry name again as the tooltip name. This keeps
 * each flavor-text key in line with the item id.
 */
package com.tormenia.mysticalitems.items;

import com.tormenia.mysticalitems.setup.Registration;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@SuppressWarnings("unused")
public class MIItems
{
    /**
     * Each registry name below is joined with this namespace to form the item's id.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mysticalitems");

    //@formatter:off

    //Begin Rings

    public static final RegistryObject<Item> NINE_LIVES_RING = ITEMS.register("nine_lives_ring", () -> new NineLivesRing(Registration.defaultBuilder().m_41499_(9), "nine_lives_ring"));
    /**
     * The value passed to each builder here is the item's durability: 256 for most rings and 9 for
     * the nine lives ring, one per saved death. An item with durability does not stack.
     */
    public static final RegistryObject<Item> RING_OF_ASSASSINS = ITEMS.register("ring_of_assassins", () -> new AssassinsRing(Registration.defaultBuilder().m_41499_(256), "ring_of_assassins"));
    public static final RegistryObject<Item> LOOT_RING = ITEMS.register("loot_ring", () -> new RingItem(Registration.defaultBuilder().m_41499_(256), "loot_ring"));
    public static final RegistryObject<Item> STUN_RING = ITEMS.register("stun_ring", () -> new RingItem(Registration.defaultBuilder().m_41499_(256), "stun_ring"));
    public static final RegistryObject<Item> IMMUNITY_RING = ITEMS.register("immunity_ring", () -> new ImmunityRing(Registration.defaultBuilder().m_41499_(256), "immunity_ring"));
    public static final RegistryObject<Item> VITALITY_RING = ITEMS.register("vitality_ring", () -> new VitalityRing(Registration.defaultBuilder().m_41499_(256), "vitality_ring"));
    public static final RegistryObject<Item> HEALING_RING = ITEMS.register("healing_ring", () -> new HealingRing(Registration.defaultBuilder().m_41499_(256), "healing_ring"));
    public static final RegistryObject<Item> COMFORT_RING = ITEMS.register("comfort_ring", () -> new ComfortRing(Registration.defaultBuilder().m_41499_(256), "comfort_ring"));
    public static final RegistryObject<Item> ARROW_RETURNING_RING = ITEMS.register("arrow_returning_ring", () -> new RingOfArrowReturning(Registration.defaultBuilder().m_41499_(256), "arrow_returning_ring"));
    /**
     * No durability is set here, so this ring stacks like a plain item.
     */
    public static final RegistryObject<Item> GOLDEN_RING = ITEMS.register("golden_ring", () -> new RingItem(Registration.defaultBuilder(), "golden_ring"));

    //End Rings
    public static final RegistryObject<Item> BOTTLE = ITEMS.register("bottle", () -> new BottleItem(Registration.defaultBuilder(), "bottle"));
    /**
     * Items built as a plain MIDescriptionItem do nothing beyond showing the tooltip.
     */
    public static final RegistryObject<Item> BOTTLE_OF_BEE = ITEMS.register("bottle_of_bee", () -> new MIDescriptionItem(Registration.defaultBuilder(), "bottle_of_bee"));
    public static final RegistryObject<Item> BOTTLE_OF_BEES = ITEMS.register("bottle_of_bees", () -> new BottleOfBees(Registration.defaultBuilder(), "bottle_of_bees"));
    public static final RegistryObject<Item> BOTTLE_OF_CAT = ITEMS.register("bottle_of_cat", () -> new MIDescriptionItem(Registration.defaultBuilder(), "bottle_of_cat"));
    public static final RegistryObject<Item> CHALICE = ITEMS.register("chalice", () -> new MIDescriptionItem(Registration.defaultBuilder(), "chalice"));
    public static final RegistryObject<Item> CUP_OF_EFFECTS = ITEMS.register("cup_of_effects", () -> new EnchantedCupItem(Registration.defaultBuilder().m_41503_(5), "cup_of_effects"));
    /**
     * A plain Item with no name argument, so it shows no flavor tooltip.
     */
    public static final RegistryObject<Item> CHALK = ITEMS.register("chalk", () -> new Item(Registration.defaultBuilder()));
    /**
     * The creative tab below uses this entry as its icon.
     */
    public static final RegistryObject<Item> DIMENSIONAL_CHALK = ITEMS.register("dimensional_chalk", () -> new DimensionalChalkItem(Registration.defaultBuilder().m_41499_(10), "dimensional_chalk"));
    /**
     * Takes no name, because SwitchArrowItem builds its tooltip from a fixed key.
     */
    public static final RegistryObject<Item> SWITCH_ARROW = ITEMS.register("switch_arrow", () -> new SwitchArrowItem(Registration.defaultBuilder()));
    /**
     * The 2 and 3f go to SwordItem as the attack damage and attack speed modifiers, on top of the
     * netherite tier.
     */
    public static final RegistryObject<Item> THUNDER_SWORD = ITEMS.register("thunder_sword", () -> new ThunderSword(Tiers.NETHERITE, 2, 3f, Registration.defaultBuilder()));

    /**
     * The extra builder call before the durability leaves the lantern unharmed by fire.
     */
    public static final RegistryObject<Item> LANTERN_OF_REVEALING = ITEMS.register("lantern_of_revealing", () -> new LanternOfRevealingItem(Registration.defaultBuilder().m_41486_().m_41499_(256), "lantern_of_revealing"));

    //@formatter:on

    public static CreativeModeTab creativeTab = new CreativeModeTab("mysticalitems")
    {

        // The chalk is looked up when the icon is asked for, not when the tab is created, since a
        // RegistryObject holds no item until registration has run.
        @Override
        public ItemStack m_6976_()
        {
            return new ItemStack(DIMENSIONAL_CHALK.get());
        }
    };
}
