/*
 * Gives a ring item one fixed attribute modifier: an ADDITION of 0.2 to Attributes.f_22279_,
 * labelled "Speed Modifier". The constructor builds it once into an immutable multimap, and
 * getAttributeModifiers returns that same map for every slot, UUID and stack.
 */
package com.tormenia.mysticalitems.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class AssassinsRing extends RingItem {


    /**
     * A constant UUID gives the modifier one identity on every call and for every ring instance.
     */
    private static final UUID ASSASSINS_RING_UUID = UUID.fromString("33363ae2-9b62-11ed-a8fc-0242ac120002");
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;



    public AssassinsRing(Item.Properties pProperties, String name) {
        super(pProperties, name);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22279_, new AttributeModifier(ASSASSINS_RING_UUID, "Speed Modifier", 0.2, AttributeModifier.Operation.ADDITION));

        defaultModifiers = builder.build();

    }




    /**
     * The slotContext, uuid and stack arguments are not read; the map built in the constructor is
     * returned as is.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        return defaultModifiers;
    }


}
