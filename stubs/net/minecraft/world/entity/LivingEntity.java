// Stand-in for Minecraft 1.19.2: a living entity, with health, effects, attributes, hands, item use, hurting and dying.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import top.theillusivec4.curios.api.CuriosApi;

public abstract class LivingEntity extends Entity {
    /** What the entity drops when it dies. */
    public final List<ItemStack> loot = new ArrayList<>();
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    private InteractionHand usingHand;
    private int useTicks;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    public float m_21223_() { return health; }

    public float getMaxHealth() {
        return (float) m_21051_(Attributes.f_22276_).getValue();
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public void m_5634_(float amount) {
        // Posts no LivingHealEvent, which Forge's heal posts first.
        if (health > 0) {
            m_21153_(health + amount);
        }
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public RandomSource m_217043_() {
        return f_19853_.f_46441_;
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return effects;
    }

    /** Adds an effect, replacing one of the same kind. */
    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any effect of the same kind, where the game keeps the stronger or longer one,
        // and posts no Forge effect events.
        m_21195_(instance.getEffect());
        effects.put(instance.getEffect(), instance);
        instance.getEffect().m_6385_(this, attributes, instance.getAmplifier());
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = effects.remove(effect);
        if (removed != null) {
            effect.m_6386_(this, attributes, removed.getAmplifier());
        }
        return removed != null;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public void m_21190_(InteractionHand hand) {
    }

    public void m_6672_(InteractionHand hand) {
        usingHand = hand;
        // Starts even with an empty stack or zero duration, which the game refuses; a zero-tick
        // use here ends on the next tick.
        useTicks = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand));
    }

    /** A hit posts LivingDamageEvent; a cancelled one lands no damage, and at 0 health the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Posts no LivingAttackEvent or LivingHurtEvent and applies no armor or invulnerability
        // ticks, unlike the game.
        if (f_19853_.f_46443_ || isRemoved() || health <= 0) {
            return false;
        }
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        m_21153_(health - event.getAmount());
        if (health <= 0) {
            die(source);
        }
        return true;
    }

    /**
     * Posts no LivingDeathEvent and removes at once; the game removes after 20 ticks of dying.
     */
    protected void die(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : loot) {
            drops.add(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack));
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
            drops.forEach(f_19853_::m_7967_);
        }
        m_142687_(RemovalReason.KILLED);
    }

    @Override
    public void m_8119_() {
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (effects.get(instance.getEffect()) == instance && !instance.tick()) {
                m_21195_(instance.getEffect());
            }
        }
        CuriosApi.tick(this);
        if (usingHand != null && --useTicks <= 0) {
            InteractionHand hand = usingHand;
            usingHand = null;
            m_21008_(hand, m_21120_(hand).m_41720_().m_5922_(m_21120_(hand), f_19853_, this));
        }
    }
}
