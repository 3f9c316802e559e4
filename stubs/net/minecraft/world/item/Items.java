// Stand-in for Minecraft 1.19.2: the game's items that the mod's recipes name, and air.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = of("air");
    public static final Item f_41870_ = of("white_wool");
    public static final Item f_41904_ = of("glass");
    public static final Item f_41934_ = of("blue_wool");
    public static final Item f_41937_ = of("red_wool");
    public static final Item f_42146_ = of("anvil");
    public static final Item f_42393_ = of("netherite_sword");
    public static final Item f_42403_ = of("gunpowder");
    public static final Item f_42412_ = of("arrow");
    public static final Item f_42417_ = of("gold_ingot");
    public static final Item f_42418_ = of("netherite_ingot");
    public static final Item f_42436_ = of("golden_apple");
    public static final Item f_42447_ = of("water_bucket");
    public static final Item f_42584_ = of("ender_pearl");
    public static final Item f_42586_ = of("ghast_tear");
    public static final Item f_42588_ = of("nether_wart");
    public static final Item f_42677_ = of("golden_carrot");
    public static final Item f_42686_ = of("nether_star");
    public static final Item f_42715_ = of("nautilus_shell");
    public static final Item f_42737_ = of("spectral_arrow");
    public static final Item f_42740_ = of("shield");
    public static final Item f_42779_ = of("soul_lantern");
    public static final Item f_151041_ = of("lightning_rod");

    private static Item of(String name) {
        // Each item is a plain Item with default properties, so all stack to 64 without
        // durability; the game's shield and netherite sword wear and stack to one.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
