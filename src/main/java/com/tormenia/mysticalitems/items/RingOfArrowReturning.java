package com.tormenia.mysticalitems.items;

import com.tormenia.mysticalitems.config.MysticalItemsConfig;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.SlotContext;

/**
 * While worn, reverses the motion of every arrow heading for the wearing player near them.
 */
public class RingOfArrowReturning extends RingItem{
    public RingOfArrowReturning(Item.Properties pProperties, String name) {
        super(pProperties, name);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Only runs on the server and only for players, and only then calls the parent tick.
        if (!slotContext.entity().f_19853_.f_46443_ && slotContext.entity() instanceof Player player) {
            int radius = MysticalItemsConfig.ARROW_RETURNING_RING_RADIUS.get();
            // A cube reaching the radius out from the player's box on each axis, so a radius of 3
            // covers 3 blocks past each face.
            List<AbstractArrow> arrowList = slotContext.entity().f_19853_.m_45976_(AbstractArrow.class, player.m_20191_().m_82377_(radius, radius, radius));
            for (AbstractArrow arrow : arrowList) {
                Vec3 vec3 = arrow.m_20184_();
                // Multiplying by -1 on all three axes sends the arrow straight back the way it
                // came; once it moves away from the player it is left on its way.
                if (vec3.m_82526_(player.m_20182_().m_82546_(arrow.m_20182_())) > 0) {
                    arrow.m_20256_(vec3.m_82542_(-1, -1, -1));
                }
            }
            super.curioTick(slotContext, stack);
        }
    }
}
