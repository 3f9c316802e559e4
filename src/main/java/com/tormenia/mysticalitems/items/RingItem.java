package com.tormenia.mysticalitems.items;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * A ring worn in a Curios slot, with a flavor text keyed by its name.
 */
public class RingItem extends MIDescriptionItem implements ICurioItem {

    /**
     * name is handed to MIDescriptionItem unchanged. ICurioItem lets the ring go into the Curios
     * "ring" slot.
     */
    public RingItem(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }
}
