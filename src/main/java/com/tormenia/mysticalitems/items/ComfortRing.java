/*
 * Every 10 game ticks, on the side where f_46443_ is false, a player wearing the ring has
 * m_36324_().m_38702_() raised by one through m_38705_, but only while m_38721_() is true.
 */
package com.tormenia.mysticalitems.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class ComfortRing extends RingItem {
    public ComfortRing(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // every 10t we do stuff and only on server level
        if(slotContext.entity().f_19853_.m_46467_() % 10 != 0 || slotContext.entity().f_19853_.f_46443_){
            return;
        }

        if(slotContext.entity() instanceof Player player){

            if(player.m_36324_().m_38721_()){
                player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 1);
            }
            // Only player wearers reach the superclass tick; any other wearer returns without
            // calling it.
            super.curioTick(slotContext, stack);
        }

    }
}
