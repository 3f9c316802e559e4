/*
 * A ring that heals a chosen set of entities near its wearer. Using it on an entity stores that
 * entity's UUID in the stack's NBT under the key "entityUUID:" plus the UUID; sneaking removes
 * that key instead. On each curioTick that falls on a multiple of VITALITY_RING_HEAL_SPEED, on the
 * side where f_46443_ is false, a player wearer collects living entities in the box from m_20191_
 * passed to m_82377_ with VITALITY_RING_HEAL_RADIUS on all three axes. Each collected entity whose
 * key is stored gets m_5634_ with VITALITY_RING_HEAL_AMOUNT plus three particles.
 */
package com.tormenia.mysticalitems.items;

import com.tormenia.mysticalitems.config.MysticalItemsConfig;
import com.tormenia.mysticalitems.utils.ItemUtils;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class HealingRing extends RingItem {
    public HealingRing(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pInteractionTarget, InteractionHand pUsedHand) {
        if(pPlayer.f_19853_.f_46443_ || pInteractionTarget.f_19853_.f_46443_){
            return InteractionResult.FAIL;
        }

        if(pInteractionTarget.m_20148_() == null){
            return InteractionResult.FAIL;
        }

        // A sneak-use removes the target and a plain use adds it; adding the same entity twice
        // just rewrites its one key.
        if(pPlayer.m_6144_()){
            removePlayerToHeal(pStack, pInteractionTarget.m_20148_());
            return InteractionResult.SUCCESS;
        }

        setPlayersToHeal(pStack, pInteractionTarget.m_20148_());
        return InteractionResult.SUCCESS;
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // only at the configured heal interval and only on server level
        if(slotContext.entity().f_19853_.m_46467_() % MysticalItemsConfig.VITALITY_RING_HEAL_SPEED.get() != 0 || slotContext.entity().f_19853_.f_46443_){
            return;
        }

        // only a player wearing the ring heals others
        if(!(slotContext.entity() instanceof Player player)) {
            return;
        }

        // A ring with no NBT has no one to heal, so the tick stops before searching.
        if(stack.m_41783_() == null || stack.m_41783_().m_6458_() == null){
            return;
        }


        int healRadius = MysticalItemsConfig.VITALITY_RING_HEAL_RADIUS.get();
        // The wearer is inside the search too, and it is healed only if its own UUID was stored.
        List<LivingEntity> entityList = slotContext.entity().f_19853_.m_45976_(LivingEntity.class, player.m_20191_().m_82377_(healRadius, healRadius, healRadius));

        ServerLevel serverLevel = (ServerLevel) slotContext.entity().f_19853_;

        for(LivingEntity entity : entityList){
            // Both checks pass for any stored key, because setPlayersToHeal writes each UUID under
            // a key built from itself: UUID u is stored as "entityUUID:u" with value u.
            if(stack.m_41783_().m_128431_().contains("entityUUID:"+entity.m_20148_().toString()) && entity.m_20148_().compareTo(getPlayersToHeal(stack, entity.m_20148_())) == 0){
                entity.m_5634_(MysticalItemsConfig.VITALITY_RING_HEAL_AMOUNT.get().floatValue());
                // Spawns 3 particles at the entity's m_20186_ plus 2, with the spread on each axis
                // set to a random f_46441_ draw times 0.5.
                serverLevel.m_8767_(ParticleTypes.f_123750_, entity.m_20185_(), entity.m_20186_() + 2, entity.m_20189_(), 3, slotContext.entity().f_19853_.f_46441_.m_188500_() * 0.5, slotContext.entity().f_19853_.f_46441_.m_188500_() * 0.5, slotContext.entity().f_19853_.f_46441_.m_188500_() * 0.5, 0);
            }
        }


        super.curioTick(slotContext, stack);
    }

    public static void setPlayersToHeal(ItemStack stack, UUID uuid) {
        if(ItemUtils.verifyNBT(stack, MIItems.HEALING_RING.get())) {
            stack.m_41783_().m_128362_("entityUUID:"+uuid.toString(), uuid);
        }
    }

    public static UUID getPlayersToHeal(ItemStack stack, UUID uuid) {
        if(ItemUtils.verifyNBT(stack, MIItems.HEALING_RING.get())) {
            return stack.m_41783_().m_128342_("entityUUID:"+uuid.toString());
        }
        // A stack that fails verification returns a fresh random UUID, which in practice equals no
        // entity's.
        return UUID.randomUUID();
    }

    public static void removePlayerToHeal(ItemStack stack, UUID uuid) {
        if(ItemUtils.verifyNBT(stack, MIItems.HEALING_RING.get())) {
            stack.m_41783_().m_128473_("entityUUID:"+uuid.toString());
        }
    }
}
