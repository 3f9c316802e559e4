/*
 * Turns a living entity into a bottled item. Using the item on a Bee or a Cat removes that entity
 * with RemovalReason.KILLED and puts a one-item BOTTLE_OF_BEE or BOTTLE_OF_CAT stack into the used
 * hand. Other targets change nothing, and when pPlayer.f_19853_.f_46443_ is true the method
 * returns FAIL before touching either.
 */
package com.tormenia.mysticalitems.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class BottleItem extends MIDescriptionItem {

    public BottleItem(Item.Properties pProperties, String name) {
        super(pProperties, name);

    }

    @Override
    public @NotNull InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pInteractionTarget, InteractionHand pUsedHand) {
        if(pPlayer.f_19853_.f_46443_){
            return InteractionResult.FAIL;
        }
        // Stays null for any target that is neither a bee nor a cat, so the hand is left alone.
        ItemStack itemStack = null;

        if(pInteractionTarget instanceof Bee bee){
            // The bee goes into the bottle, so it leaves the world like the cat below.
            bee.m_142687_(Entity.RemovalReason.KILLED);
            itemStack = new ItemStack(MIItems.BOTTLE_OF_BEE.get(), 1);
        }
        if(pInteractionTarget instanceof Cat cat){
            cat.m_142687_(Entity.RemovalReason.KILLED);
            itemStack = new ItemStack(MIItems.BOTTLE_OF_CAT.get(), 1);
        }

        if(itemStack != null) {
            pPlayer.m_21008_(pUsedHand, itemStack);
        }

        // The early return means f_46443_ is false here, so m_19078_ always receives false,
        // whether or not anything was captured.
        return InteractionResult.m_19078_(pPlayer.f_19853_.f_46443_);
    }
}
