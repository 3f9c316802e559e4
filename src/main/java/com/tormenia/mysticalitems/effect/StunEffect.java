/*
 * Stuns a living entity: while it is active, a fixed modifier pins movement speed to zero and a
 * hidden companion effect is applied. m_6385_ adds both and m_6386_ removes both, each then
 * calling the base hook.
 */
package com.tormenia.mysticalitems.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StunEffect extends MobEffect {

    protected StunEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    public static final UUID MOVESPEED_MOD = UUID.fromString("f1c02fc2-9c1b-11ed-a8fc-0242ac120002");
    /**
     * MULTIPLY_TOTAL scales the final value by (1 + amount), so -1 gives zero: a speed of 0.1
     * becomes 0.1 × 0 = 0, whatever the amplifier.
     */
    public static final AttributeModifier MOVESPEED_MODIFIER =
            new AttributeModifier(MOVESPEED_MOD, "Movespeed Modifier", -1, AttributeModifier.Operation.MULTIPLY_TOTAL);


    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        pLivingEntity.m_21051_(Attributes.f_22279_).m_22130_(MOVESPEED_MODIFIER);
        pLivingEntity.m_21195_(MobEffects.f_19604_);
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);
    }

    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        pLivingEntity.m_21051_(Attributes.f_22279_).m_22125_(MOVESPEED_MODIFIER);
        // Lasts 111111 ticks at amplifier 2 with all three display flags off; the long span keeps
        // it going until m_6386_ removes it.
        pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 111111, 2, false, false, false));
        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
    }

}
