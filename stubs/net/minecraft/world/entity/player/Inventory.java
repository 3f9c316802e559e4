// Stand-in for Minecraft 1.19.2: a player's 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.create();
    public int selected;

    public Inventory() {
        for (int slot = 0; slot < 36; slot++) {
            items.add(ItemStack.EMPTY);
        }
    }

    public int m_6643_() {
        // Counts 36; the game's inventory also counts armor and offhand, 41 in all.
        return items.size();
    }

    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    public boolean m_36063_(ItemStack stack) {
        return items.stream().anyMatch(item -> !item.m_41619_() && item.m_41720_() == stack.m_41720_());
    }

    /** Puts a stack in the first empty slot. */
    public boolean add(ItemStack stack) {
        // Never merges into a matching stack, which the game's add tries first.
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).m_41619_()) {
                items.set(slot, stack);
                return true;
            }
        }
        return false;
    }
}
