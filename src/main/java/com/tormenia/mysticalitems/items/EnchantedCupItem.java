/*
 * A cup that is used over time: m_8105_ returns 32 and m_6164_ returns EAT. Finishing it through
 * m_5922_ gives the drinker a random beneficial effect and gives a copy to one linked player.
 * Sneak-using the cup on another player stores that player's UUID in the stack's "entityUUID" tag.
 * Each finish calls m_220157_ with 1 and adds a 25-tick cooldown while m_41773_ is below m_41776_.
 * Once the two are equal, the inventory tick on a multiple of ENCHANTED_CUP_COOLDOWN sets
 * "canStackBeHealed", and the same tick resets the value through m_41721_ and clears the flag.
 */
package com.tormenia.mysticalitems.items;

import com.tormenia.mysticalitems.config.MysticalItemsConfig;
import com.tormenia.mysticalitems.utils.ItemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantedCupItem extends MIDescriptionItem {



    public EnchantedCupItem(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if(!pLevel.f_46443_ && pPlayer instanceof ServerPlayer) {
            // m_6672_ is started only for a ServerPlayer on the side where f_46443_ is false;
            // every other case returns m_19100_ without it.
            pPlayer.m_6672_(pUsedHand);

            return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
        }

        return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
    }

    public int m_8105_(ItemStack pStack) {
        return 32;
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.EAT;
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        if(!pLevel.f_46443_ && pLivingEntity instanceof ServerPlayer player){
            ItemStack itemstack =  super.m_5922_(pStack, pLevel, pLivingEntity);

            // A stack whose m_41773_ is exactly 5 returns after super with no effect, no damage
            // step and no cooldown.
            if(pStack.m_41773_() == 5){
                return itemstack;
            }

            // pick a random beneficial effect and apply it to the drinker and the linked player
            RandomSource randomSource = pLevel.f_46441_;
            List<MobEffect> mobEffects = new ArrayList<>();

            for(MobEffect mobEffect : ForgeRegistries.MOB_EFFECTS){
                if(mobEffect.m_19483_() == MobEffectCategory.BENEFICIAL){
                    mobEffects.add(mobEffect);
                }
            }
            // With no beneficial effects registered, the drinker gets nothing and the stack is not
            // damaged.
            if(mobEffects == null || mobEffects.size() == 0){
                return itemstack;
            }

            // The duration has 500 as its lower bound; with ENCHANTED_CUP_MAX_EFFECT_TIMER at 6000
            // it falls between 500 and 6000.
            int effectDuration = randomSource.m_216339_(500, MysticalItemsConfig.ENCHANTED_CUP_MAX_EFFECT_TIMER.get());
            // The drinker gets this instance and the linked player a copy, so each counts down its
            // own.
            MobEffectInstance mobEffectInstance = new MobEffectInstance(mobEffects.get(randomSource.m_216339_(0, mobEffects.size())), effectDuration);
            player.m_7292_(mobEffectInstance);
            // The linked player is looked up by stored UUID in this level only; if no player
            // matches, only the drinker is affected.
            if(pLevel.m_46003_(getEntityUUID(itemstack)) != null) {
                pLevel.m_46003_(getEntityUUID(itemstack)).m_7292_(new MobEffectInstance(mobEffectInstance));
            }

            // When m_41773_ equals m_41776_, the cup neither steps further nor gets the 25-tick
            // cooldown.
            if (itemstack.m_41773_() < itemstack.m_41776_())
            {
                itemstack.m_220157_(1, randomSource, player);
                player.m_36335_().m_41524_(this, 25);
            }

            return itemstack;

        }
        return pStack;
    }

    /**
     * Returning false stops the held cup from replaying the re-equip animation when its NBT or
     * damage changes.
     */
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pInteractionTarget, InteractionHand pUsedHand) {
        if(!(pInteractionTarget instanceof Player)){
            return InteractionResult.FAIL;
        }

        // Without sneaking nothing is stored, and the call just defers to the superclass.
        if(pPlayer.m_6144_()) {
            setEntityUUID(pStack, pInteractionTarget.m_20148_());
        }

        return super.m_6880_(pStack, pPlayer, pInteractionTarget, pUsedHand);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        if(pLevel.f_46443_ || !(pEntity instanceof ServerPlayer)){
            return;
        }

        // With a cooldown of 1200 and m_41773_ equal to m_41776_, the flag is set at game tick
        // 2400, or at any other multiple of 1200, and is consumed just below in the same tick.
        if(pLevel.m_46467_() % MysticalItemsConfig.ENCHANTED_CUP_COOLDOWN.get() == 0
                && pStack.m_41773_() == pStack.m_41776_()){
            setCanHeal(pStack, true);
        }

        if(getCanHeal(pStack)){
            pStack.m_41721_(0);
            setCanHeal(pStack, false);
        }

        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    public boolean getCanHeal(ItemStack stack){
        if(ItemUtils.verifyNBT(stack, MIItems.CUP_OF_EFFECTS.get())) {
            return stack.m_41783_().m_128471_("canStackBeHealed");
        }
        return false;
    }

    public void setCanHeal(ItemStack stack, boolean canStackBeHealed){
        if(ItemUtils.verifyNBT(stack, MIItems.CUP_OF_EFFECTS.get())){
            stack.m_41783_().m_128379_("canStackBeHealed", canStackBeHealed);
        }
    }

    public UUID getEntityUUID(ItemStack stack){
        if(ItemUtils.verifyNBT(stack, MIItems.CUP_OF_EFFECTS.get())){
            return stack.m_41783_().m_128342_("entityUUID");
        }
        // The random fallback matches no player in practice, so the lookup in m_5922_ finds no one
        // to share the effect with.
        return UUID.randomUUID();
    }

    public void setEntityUUID(ItemStack stack, UUID uuid){
        if(ItemUtils.verifyNBT(stack, MIItems.CUP_OF_EFFECTS.get())){
            stack.m_41783_().m_128362_("entityUUID", uuid);
        }
    }

    @Override
    public void m_7836_(ItemStack itemStack, Level pLevel, Player pPlayer) {
        // Seeds a random link, which matches no player until a sneak-use stores a real one, and
        // starts with no pending reset.
        setEntityUUID(itemStack, UUID.randomUUID());
        setCanHeal(itemStack, false);
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> list) {
        if(m_220152_(tab)){
            ItemStack itemStack = new ItemStack(this);
            setEntityUUID(itemStack, UUID.randomUUID());
            setCanHeal(itemStack, false);
            list.add(itemStack);
        }
    }
}
