/*
 * Defines an arrow item that, when fired, creates a SwitchArrow entity instead of a plain arrow,
 * passing in the level and the shooting entity. It extends ArrowItem rather than
 * MIDescriptionItem, so it carries its own copy of the two-branch tooltip with the flavor key
 * written out in full.
 */
package com.tormenia.mysticalitems.items;

import com.tormenia.mysticalitems.entity.entities.arrow.SwitchArrow;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SwitchArrowItem extends ArrowItem {

    public SwitchArrowItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity entity) {
        // The stack argument is not passed on, so nothing stored on the stack affects the arrow
        // made here.
        return new SwitchArrow(level, entity);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        // This uses the same two branches as MIDescriptionItem, so a change to the shared
        // hover_info key has to be made in each copy.
        if (Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("item.mysticalitems.switch_arrow.flavor_text").m_130940_(ChatFormatting.DARK_PURPLE).m_130940_(ChatFormatting.ITALIC));
        } else {
            pTooltipComponents.add(Component.m_237115_("item.mysticalitems.descriptionitem.hover_info").m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
