/*
 * A ring that, through the Curios attribute hook, gives a flat +20 to the attribute
 * Attributes.f_22276_. The modifier map is built once per ring instance, and the same immutable
 * map is returned for every slot and stack.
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

public class VitalityRing extends RingItem {

    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    /**
     * With a fixed id, the modifier is the same each time it is applied, so repeat applications
     * are treated as one modifier rather than stacking.
     */
    private static final UUID VITALITY_RING_UUID = UUID.fromString("45270e46-9e84-11ed-a8fc-0242ac120002");

    public VitalityRing(Item.Properties pProperties, String name) {
        super(pProperties, name);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // ADDITION adds 20 directly to the attribute, so a value of 20 becomes 40.
        builder.put(
                Attributes.f_22276_,
                new AttributeModifier(VITALITY_RING_UUID, "Health Modifier", 20, AttributeModifier.Operation.ADDITION)
        );
        this.defaultModifiers = builder.build();
    }

    /**
     * The uuid argument is ignored in favour of VITALITY_RING_UUID, so two equipped vitality rings
     * produce modifiers with the same id.
     */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        return this.defaultModifiers;
    }
}
