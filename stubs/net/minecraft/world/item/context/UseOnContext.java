// Stand-in for Minecraft 1.19.2: an item used on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record UseOnContext(Player player, InteractionHand hand, BlockPos pos) {
    public Player m_43723_() { return player; }

    /**
     * Rereads the hand; the game keeps the first stack.
     */
    public ItemStack m_43722_() { return player.m_21120_(hand); }

    public BlockPos m_8083_() { return pos; }
}
