// Stand-in for Minecraft 1.19.2: a status effect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory m_19483_() {
        return category;
    }

    /** Runs when the effect is added to an entity. */
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    }

    /** Runs when the effect is removed from an entity or runs out. */
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    }
}
