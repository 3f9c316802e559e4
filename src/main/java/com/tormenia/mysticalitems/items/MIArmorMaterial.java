/*
 * Holds a fixed set of armor values, given once to the constructor and handed back through the
 * ArmorMaterial methods. Per-slot durability and damage reduction are looked up in arrays by the
 * index that each EquipmentSlot gives from m_20749_. The other values are single numbers shared by
 * all slots. The repair ingredient is kept as a Supplier and resolved on each request.
 */
package com.tormenia.mysticalitems.items;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class MIArmorMaterial implements ArmorMaterial {

    private final int enchantability;

    /**
     * Both arrays are kept as the caller's own arrays, not copies, and each needs an entry for
     * every index m_20749_ returns for the slots asked about; for example, a slot index of 2 reads
     * element [2], and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private final int[] durability;
    private final int[] damageReduction;

    private final float knockbackResistance;
    private final float toughness;
    private final String name;
    private final SoundEvent equipSound;
    private final Supplier<Ingredient> repairMaterial;
    /**
     * Values are stored as given, with no range checks.
     */
    public MIArmorMaterial(int enchantability, int[] durability, int[] damageReduction, float knockbackResistance, float toughness, String name, SoundEvent equipSound, Supplier<Ingredient> repairMaterial) {
        this.enchantability = enchantability;
        this.durability = durability;
        this.damageReduction = damageReduction;
        this.knockbackResistance = knockbackResistance;
        this.toughness = toughness;
        this.name = name;
        this.equipSound = equipSound;
        this.repairMaterial = repairMaterial;
    }

    @Override
    public int m_7365_(EquipmentSlot equipmentSlot) {
        return this.damageReduction[equipmentSlot.m_20749_()];
    }

    @Override
    public int m_7366_(EquipmentSlot slot) {
        return this.durability[slot.m_20749_()];
    }

    @Override
    public int m_6646_() {
        return this.enchantability;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }

    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public Ingredient m_6230_() {
        // get() runs on each call, so the ingredient is built whenever it is asked for, not when
        // the material is created.
        return this.repairMaterial.get();
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }
}
