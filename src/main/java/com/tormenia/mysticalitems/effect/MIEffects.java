/*
 * Registers the mod's mob effects with Forge through a deferred register under "mysticalitems";
 * the harmful stun effect is its one entry, built only when the register supplies it.
 */
package com.tormenia.mysticalitems.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MIEffects {

    /**
     * Same UUID string as StunEffect.MOVESPEED_MOD, so both name one modifier.
     */
    public static final UUID MOVESPEED_MOD = UUID.fromString("f1c02fc2-9c1b-11ed-a8fc-0242ac120002");

    // Registry
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "mysticalitems");

    public static final RegistryObject<MobEffect> STUN = MOB_EFFECTS.register("stun", () -> new StunEffect(MobEffectCategory.HARMFUL, 0xf4d919));


}
