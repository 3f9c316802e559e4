/*
 * A ring that strips every HARMFUL effect from its wearer on each curioTick on the side where
 * f_46443_ is false; effects in other categories stay untouched.
 */
package com.tormenia.mysticalitems.items;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class ImmunityRing extends RingItem {
    public ImmunityRing(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if(slotContext.entity().f_19853_.f_46443_){
            return;
        }

        // With no active effects the tick returns early, so the superclass tick is skipped too.
        if(slotContext.entity().m_21221_().size() == 0){
            return;
        }

        Map<MobEffect, MobEffectInstance> effectInstanceMap = slotContext.entity().m_21221_();

        // iterate over a copy, removing an effect modifies the live map
        for(MobEffect mobEffect : new ArrayList<>(effectInstanceMap.keySet())){
            if(mobEffect.m_19483_() == MobEffectCategory.HARMFUL){
                // The same call applies to any wearer, player or not.
                slotContext.entity().m_21195_(mobEffect);
            }
        }

        super.curioTick(slotContext, stack);
    }
}
