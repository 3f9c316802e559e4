package com.tormenia.mysticalitems.items;

import net.minecraft.world.item.Item;

/**
 * Adds nothing to the plain ring; its durability of 9 is set where it is registered.
 */
public class NineLivesRing extends RingItem {

    public NineLivesRing(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }
}
