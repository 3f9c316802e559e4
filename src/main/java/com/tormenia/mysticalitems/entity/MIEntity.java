/*
 * Registers the mod's two entity types, the dimensional chalk gate and the switch arrow, with
 * Forge through a deferred register under "mysticalitems". Each builder runs only when the
 * register supplies its type. The gate's constructors and m_6095_ read CHALK_GATE back from here.
 */
package com.tormenia.mysticalitems.entity;

import com.tormenia.mysticalitems.MysticalItems;
import com.tormenia.mysticalitems.entity.entities.arrow.SwitchArrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MIEntity {

    // Registry
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mysticalitems");

    /**
     * DimensionalChalkGateEntity::new resolves to the two-argument constructor. The 1.0 by 2.0
     * size makes the gate two blocks tall, the same two blocks checkForClearArea requires to be
     * clear before the gate is placed.
     */
    public static final RegistryObject<EntityType<DimensionalChalkGateEntity>> CHALK_GATE = ENTITY_TYPES.register("dimensional_chalk_gate",
            () -> EntityType.Builder.<DimensionalChalkGateEntity>m_20704_(DimensionalChalkGateEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 2.0F)
                    .m_20698_()
                    .m_20702_(4)
                    .m_20712_(MysticalItems.prefix("dimensional_chalk_gate").toString())
    );

    /**
     * Unlike the gate, this type also sets a custom client factory, so the client builds
     * SwitchArrow from Forge's spawn message through another SwitchArrow constructor rather than
     * the type's factory.
     */
    public static final RegistryObject<EntityType<SwitchArrow>> SWITCH_ARROW = ENTITY_TYPES.register("switch_arrow",
            () -> EntityType.Builder.<SwitchArrow>m_20704_(SwitchArrow::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(4)
                    .m_20717_(20)
                    .setCustomClientFactory(SwitchArrow::new)
                    .m_20712_(MysticalItems.prefix("switch_arrow").toString())
    );
}
