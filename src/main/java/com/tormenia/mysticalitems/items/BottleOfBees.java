/*
 * Releases bees from a bottle. On the side where f_46443_ is false, each use spawns a random
 * number of bees at the player's coordinates and occasionally passes the player to a bee through
 * m_6710_. It then puts the item on a cooldown of BOTTLE_OF_BEES_COOLDOWN before deferring to the
 * superclass. A use with f_46443_ set only returns m_19100_ with the held stack.
 */
package com.tormenia.mysticalitems.items;

import com.mojang.logging.LogUtils;
import com.tormenia.mysticalitems.config.MysticalItemsConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;

public class BottleOfBees extends MIDescriptionItem {
    private static final Logger LOGGER = LogUtils.getLogger();


    public BottleOfBees(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if(pLevel.f_46443_) {
            return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
        }
        // The cast relies on the early return above, so only the other side reaches it.
        ServerLevel serverLevel = (ServerLevel) pLevel;

        RandomSource randomSource = pLevel.f_46441_;

        // The lower bound is 0, so a use can spawn no bees and still start the cooldown.
        int randomBeeCount = randomSource.m_216339_(0, MysticalItemsConfig.BOTTLE_OF_BEES_MAX_BEES_RANDOM.get());

        for(int i = 0; i < randomBeeCount; i++) {
            Bee bee = EntityType.f_20550_.m_20615_(serverLevel);
            bee.m_6034_(pPlayer.m_20185_(), pPlayer.m_20188_(), pPlayer.m_20189_());
            // A draw below 10, from a range starting at 0 and bounded by 100, picks roughly one
            // bee in ten.
            if(randomSource.m_216339_(0, 100) < 10){
                bee.m_6710_(pPlayer);
            }
            serverLevel.m_7967_(bee);
        }
        pPlayer.m_36335_().m_41524_(this, MysticalItemsConfig.BOTTLE_OF_BEES_COOLDOWN.get());
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }




    @Override
    public boolean m_5812_(ItemStack pStack) {
        // Returns true for every stack, whatever its state.
        return true;
    }



}
