/*
 * Chalk that opens a DimensionalChalkGateEntity towards a saved block position. Sneaking while
 * using it on a block stores that block's m_7494_ position in the stack's NBT and messages the
 * coordinates. Using it in the air spawns a gate only when the stack's "gateAvailability" flag is
 * set; it then calls m_41622_ with 1 and clears the flag. The inventory tick sets the flag again
 * on each tick that is a multiple of DIMENSIONAL_CHALK_COOLDOWN, and m_7836_ and the creative-tab
 * entries start stacks with it set.
 */
package com.tormenia.mysticalitems.items;

import com.tormenia.mysticalitems.config.MysticalItemsConfig;
import com.tormenia.mysticalitems.entity.DimensionalChalkGateEntity;
import com.tormenia.mysticalitems.utils.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class DimensionalChalkItem extends MIDescriptionItem {
    public DimensionalChalkItem(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }


    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Player player = pContext.m_43723_();
        ItemStack itemStack = pContext.m_43722_();
        BlockPos blockPos = pContext.m_8083_();
        // Only the sneaking branch stores a target; a plain use on a block changes nothing and
        // defers to the superclass.
        if(player.m_6144_()){
            // The translated key is followed by the target's coordinates, separated by spaces.
            player.m_213846_(Component.m_237115_("entity.gate.position").m_130946_(blockPos.m_123341_() + " " + (blockPos.m_123342_()+1) + " " + blockPos.m_123343_()));
            setGateTargetPosition(itemStack, blockPos.m_7494_());
        }
        return super.m_6225_(pContext);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if(getGateAvailable(itemstack)){
            DimensionalChalkGateEntity dimensionalChalkGateEntity = new DimensionalChalkGateEntity(pPlayer, getGateTargetPosition(itemstack), pLevel, itemstack);
            pLevel.m_7967_(dimensionalChalkGateEntity);
            itemstack.m_41622_(1, pPlayer, (entity) -> {
                entity.m_21190_(pHand);
            });
            // Clearing the flag makes later uses only send the "entity.gate.available" message
            // until the tick or m_7836_ sets it again.
            setGateAvailable(itemstack, false);
        } else {
            pPlayer.m_213846_(Component.m_237115_("entity.gate.available"));
        }
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        if (pLevel.f_46443_) {
            return;
        }
        // A player holder gets availability back on ticks that are a multiple of the cooldown.
        if (pEntity instanceof Player
                && pLevel.m_46467_() % MysticalItemsConfig.DIMENSIONAL_CHALK_COOLDOWN.get() == 0) {
            // With a cooldown of 200, the flag is set on game ticks 0, 200, 400 and so on while a
            // player holds the stack; a flag that is already set simply stays true.
            setGateAvailable(pStack, true);
        } else {
            // Non-player holders and off-cycle ticks return here without calling the superclass.
            return;
        }

        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    /**
     * Each NBT helper below works only when ItemUtils.verifyNBT accepts the stack as
     * DIMENSIONAL_CHALK; otherwise the setters do nothing.
     */
    public static void setGateAvailable(ItemStack stack, boolean gateAvailable){
        if(ItemUtils.verifyNBT(stack, MIItems.DIMENSIONAL_CHALK.get())){
            stack.m_41783_().m_128379_("gateAvailability", gateAvailable);
        }
    }

    public static boolean getGateAvailable(ItemStack stack){
        if(ItemUtils.verifyNBT(stack, MIItems.DIMENSIONAL_CHALK.get())){
            return stack.m_41783_().m_128471_("gateAvailability");
        }
        // A stack that fails verification never counts as available, so no gate can spawn from it.
        return false;
    }

    public static void setGateTargetPosition(ItemStack stack, BlockPos pos){
        if(ItemUtils.verifyNBT(stack, MIItems.DIMENSIONAL_CHALK.get())){
            stack.m_41783_().m_128365_("gateTargetPosition", NbtUtils.m_129224_(pos));
        }
    }

    public static BlockPos getGateTargetPosition(ItemStack stack){
        if(ItemUtils.verifyNBT(stack, MIItems.DIMENSIONAL_CHALK.get())){
            CompoundTag tag = stack.m_41784_();
            return NbtUtils.m_129239_(tag.m_128469_("gateTargetPosition"));
        }
        // A stack that fails verification yields the origin 0 0 0 as its target.
        return new BlockPos(0, 0, 0);
    }

    @Override
    public void m_7836_(ItemStack itemStack, Level pLevel, Player pPlayer) {
        setGateAvailable(itemStack, true);
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> list) {
        if(m_220152_(tab)){
            ItemStack itemStack = new ItemStack(this);
            // Creative-tab stacks start with the flag set, matching what m_7836_ does.
            setGateAvailable(itemStack, true);
            list.add(itemStack);
        }
    }
}
