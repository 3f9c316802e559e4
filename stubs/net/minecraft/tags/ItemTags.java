// Stand-in for Minecraft 1.19.2: the item tags the mod's recipes name.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13175_ = new TagKey<>(new ResourceLocation("wooden_slabs"));
}
