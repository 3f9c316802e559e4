/*
 * Adds one tooltip line for an item: either a purple italic flavor line whose translation key is
 * built from the name given at construction, or a gray hint line shared by all such items.
 * LanternOfRevealingItem reuses this by passing its name up through the constructor.
 */
package com.tormenia.mysticalitems.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

//An item that shows a flavor text tooltip keyed by its name while shift is held.
public class MIDescriptionItem extends Item {
    /**
     * Used only to build the flavor-text key; for example, the name chalice gives
     * item.mysticalitems.chalice.flavor_text.
     */
    String descriptionComponent;
    public MIDescriptionItem(Item.Properties pProperties, String name) {
        super(pProperties);
        descriptionComponent = name;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        // The result of Screen.m_96638_() picks the branch, and exactly one line is added per
        // call; the second branch's key is the same for every item.
        if (Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("item.mysticalitems." + descriptionComponent + ".flavor_text").m_130940_(ChatFormatting.DARK_PURPLE).m_130940_(ChatFormatting.ITALIC));
        } else {
            pTooltipComponents.add(Component.m_237115_("item.mysticalitems.descriptionitem.hover_info").m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
