/*
 * Hands DispenserBlock.m_52672_ the switch arrow item with an anonymous
 * AbstractProjectileDispenseBehavior whose m_6895_ override builds a SwitchArrow at the given
 * position and sets its pickup state.
 */
package com.tormenia.mysticalitems.utils;

import com.tormenia.mysticalitems.entity.entities.arrow.SwitchArrow;
import com.tormenia.mysticalitems.items.MIItems;

import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class DispenserRegistry {

    public static  void registerDispenserBehaviour(){
        DispenserBlock.m_52672_(MIItems.SWITCH_ARROW.get(), new AbstractProjectileDispenseBehavior(){

            @Override
            protected Projectile m_6895_(Level level, Position position, ItemStack itemstack) {
                final AbstractArrow abstractArrow = new SwitchArrow(position.m_7096_(), position.m_7098_(), position.m_7094_(), level);
                // Assigns AbstractArrow.Pickup.ALLOWED to f_36705_ on every arrow this behavior
                // makes.
                abstractArrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                return abstractArrow;
            }
        });
    }
}
