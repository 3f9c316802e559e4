// Stand-in for Minecraft 1.19.2: a creative tab, filled by every item's fillItemCategory.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
    public static final List<CreativeModeTab> TABS = new ArrayList<>();
    private final String label;

    public CreativeModeTab(String label) {
        this.label = label;
        TABS.add(this);
    }

    public abstract ItemStack m_6976_();

    public Component m_40786_() {
        return Component.m_237115_("itemGroup." + label);
    }

    public NonNullList<ItemStack> items() {
        NonNullList<ItemStack> items = NonNullList.create();
        for (Item item : ForgeRegistries.ITEMS) {
            item.m_6787_(this, items);
        }
        return items;
    }
}
