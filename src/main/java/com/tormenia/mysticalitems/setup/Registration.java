package com.tormenia.mysticalitems.setup;

import com.tormenia.mysticalitems.items.MIItems;

import net.minecraft.world.item.Item;

public class Registration {

    /**
     * Every item of the mod starts from these properties, which put it in the mod's creative tab.
     */
    public static Item.Properties defaultBuilder() {
        // A new Properties is built per call, so one item's additions never reach another's.
        return new Item.Properties().m_41491_(MIItems.creativeTab);
    }
}
