/*
 * A netherite-tier sword that keeps two flags, jumping_thunder and crit_thunder, in each stack's
 * tag and uses them as charges. While the sword is in an inventory, the tick sets a flag whenever
 * the value from m_46467_ is a multiple of the matching configured timer. A hit on the server
 * spends the jumping charge: it spawns a lightning bolt with zero damage at the target and deals
 * the configured damage to entities near the bolt, apart from the attacker. The stack passed to
 * m_7836_ and the creative-tab stack both start with both charges set. All flag access goes
 * through the static helpers.
 */
package com.tormenia.mysticalitems.items;

import com.mojang.logging.LogUtils;
import com.tormenia.mysticalitems.config.MysticalItemsConfig;
import com.tormenia.mysticalitems.utils.ItemUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public class ThunderSword extends SwordItem {

    private static final Logger LOGGER = LogUtils.getLogger();

    public ThunderSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Repeats the MIDescriptionItem tooltip pattern because this class extends SwordItem, with the
     * key fixed to thunder_sword.
     */
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        if (Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("item.mysticalitems.thunder_sword.flavor_text").m_130940_(ChatFormatting.DARK_PURPLE).m_130940_(ChatFormatting.ITALIC));
        } else {
            pTooltipComponents.add(Component.m_237115_("item.mysticalitems.descriptionitem.hover_info").m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // When f_46443_ is set, the hit returns false and skips both the lightning and the
        // SwordItem handling; past this check the level is cast to ServerLevel.
        if (pAttacker.f_19853_.f_46443_) return false;
        ServerLevel serverLevel = (ServerLevel) pAttacker.f_19853_;
        BlockPos pos = pTarget.m_20183_();
        if (getJumpingThunder(pStack)) {
            LightningBolt lightningBolt = EntityType.f_20465_.m_20615_(serverLevel);
            // With the bolt's own damage at zero, all the damage comes from the loop below, which
            // can leave out the attacker.
            lightningBolt.setDamage(0);
            lightningBolt.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            serverLevel.m_7967_(lightningBolt);
            // The bolt strikes only when it ticks, so the entities in its reach are found here.
            List<Entity> entityList = serverLevel.m_45933_(lightningBolt, lightningBolt.m_20191_().m_82400_(3));
            for(Entity entity : entityList) {
                // Entities are compared by the id from m_20148_, so the attacker is left out even
                // when standing next to the target, while the target and the others in the grown
                // box take THUNDER_SWORD_LIGHTNING_DAMAGE.
                if (!entity.m_20148_().equals(pAttacker.m_20148_())) {
                    entity.m_6469_(DamageSource.f_19306_, MysticalItemsConfig.THUNDER_SWORD_LIGHTNING_DAMAGE.get());
                }
            }
            // The charge is used up after one strike and stays off until the inventory tick sets
            // it again.
            setJumpingThunder(pStack, false);
        }
        // The parent hit handling runs whether or not lightning struck.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // The timers are checked only while the jumping charge is off; once it is on, the whole
        // body is skipped, including the crit check and the parent call, so crit_thunder can be
        // set only on a tick where jumping_thunder was still off.
        if (!getJumpingThunder(pStack) && !pLevel.f_46443_) {
            LOGGER.info("time" + pLevel.m_46467_());
            LOGGER.info("mod" + pLevel.m_46467_() % 1200);
            // With a timer of 1200, a time of 2400 gives 2400 % 1200 = 0 and sets the charge,
            // while 2401 does not; the check must land on that exact tick, so if the sword is not
            // ticking then, the charge waits for the next multiple.
            if (pLevel.m_46467_() % MysticalItemsConfig.THUNDER_SWORD_JUMPING_THUNDER_TIMER.get() == 0) {
                setJumpingThunder(pStack, true);
            }
            if (pLevel.m_46467_() % MysticalItemsConfig.THUNDER_SWORD_CRIT_THUNDER_TIMER.get() == 0) {
                setCritThunder(pStack, true);
            }
            super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
        }
    }

    /**
     * Returning false stops Forge from replaying the held sword's equip animation, which would
     * otherwise happen each time the flags in its tag change.
     */
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    /**
     * These helpers touch the tag only when ItemUtils.verifyNBT accepts the stack for this item;
     * otherwise a setter does nothing and a getter returns false.
     */
    public static void setJumpingThunder(ItemStack stack, boolean thunderAvailable) {
        if (ItemUtils.verifyNBT(stack, MIItems.THUNDER_SWORD.get())) {
            stack.m_41783_().m_128379_("jumping_thunder", thunderAvailable);
        }
    }

    public static boolean getJumpingThunder(ItemStack stack) {
        if (ItemUtils.verifyNBT(stack, MIItems.THUNDER_SWORD.get())) {
            return stack.m_41783_().m_128471_("jumping_thunder");
        }
        return false;
    }
    public static void setCritThunder(ItemStack stack, boolean thunderCritAvailable) {
        if (ItemUtils.verifyNBT(stack, MIItems.THUNDER_SWORD.get())) {
            stack.m_41783_().m_128379_("crit_thunder", thunderCritAvailable);
        }
    }

    public static boolean getCritThunder(ItemStack stack) {
        if (ItemUtils.verifyNBT(stack, MIItems.THUNDER_SWORD.get())) {
            return stack.m_41783_().m_128471_("crit_thunder");
        }
        return false;
    }

    /**
     * Turns on both charges for the stack given here, so it starts ready to use.
     */
    @Override
    public void m_7836_(ItemStack itemStack, Level pLevel, Player pPlayer) {
        setJumpingThunder(itemStack, true);
        setCritThunder(itemStack, true);
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> list) {
        // Instead of the default entry, the tab gets a stack that already has both charges set.
        if (m_220152_(tab)) {
            ItemStack itemStack = new ItemStack(this);
            ThunderSword.setJumpingThunder(itemStack, true);
            ThunderSword.setCritThunder(itemStack, true);
            list.add(itemStack);
        }
    }
}
