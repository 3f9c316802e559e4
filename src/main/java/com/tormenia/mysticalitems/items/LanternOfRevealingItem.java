/*
 * Gives each living entity found near the player, apart from the player, the f_19619_ effect when
 * the lantern is used. It then takes one point from the held stack and starts a cooldown on the
 * item. All of this runs only in the branch where f_46443_ is false; the other branch just hands
 * back the held stack through m_19100_. The radius, the effect length and the cooldown are read
 * from MysticalItemsConfig on each use. The tooltip comes from MIDescriptionItem, using the name
 * passed to the constructor.
 */
package com.tormenia.mysticalitems.items;

import com.tormenia.mysticalitems.config.MysticalItemsConfig;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LanternOfRevealingItem extends MIDescriptionItem {

    public LanternOfRevealingItem(Properties pProperties, String name) {
        super(pProperties, name);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (pLevel.f_46443_) {
            return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
        }
        else {
            // The search area is the box m_20191_ returns, passed through m_82400_ with the
            // configured radius, and the query keeps only LivingEntity instances.
            List<LivingEntity> entities = pLevel.m_45976_(LivingEntity.class, pPlayer.m_20191_().m_82400_(MysticalItemsConfig.LANTERN_OF_REVEALING_RADIUS.get()));
            for (LivingEntity livingEntity : entities) {
                // The player lies inside its own search box, so it is skipped here and never gets
                // the effect from its own lantern.
                if (!livingEntity.m_7306_(pPlayer)) {
                    // A new MobEffectInstance is made for each entity, lasting
                    // LANTERN_OF_REVEALING_EFFECT_TIMER as read on this use.
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, MysticalItemsConfig.LANTERN_OF_REVEALING_EFFECT_TIMER.get()));
                    RandomSource random = pLevel.m_213780_();
                    // random values are drawn but not used
                    random.m_188500_();
                    random.m_188500_();
                    random.m_188500_();
                }
            }
            // One point is taken from the stack in the used hand on each use, however many
            // entities were found, even none; the callback passes the used hand to m_21190_.
            pPlayer.m_21120_(pUsedHand).m_41622_(1, pPlayer, (entity -> entity.m_21190_(pUsedHand)));
            // The cooldown is keyed on this item rather than on the stack, and lasts the
            // configured LANTERN_OF_REVEALING_COOLDOWN value.
            pPlayer.m_36335_().m_41524_(this, MysticalItemsConfig.LANTERN_OF_REVEALING_COOLDOWN.get());
            return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
        }
    }
}
