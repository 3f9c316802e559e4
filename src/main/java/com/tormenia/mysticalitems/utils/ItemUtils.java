/*
 * Returns false when m_41619_ holds or m_41720_ is not targetItem; otherwise it returns true.
 */
package com.tormenia.mysticalitems.utils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemUtils {

    public static boolean verifyNBT(ItemStack stack, Item targetItem) {
        if (stack.m_41619_() || stack.m_41720_() != targetItem) return false;

        // Only when m_41782_ is false does m_41751_ get a new CompoundTag, so a passing check can
        // change the stack.
        if (!stack.m_41782_()) {
            stack.m_41751_(new CompoundTag());
        }

        return true;
    }
}
