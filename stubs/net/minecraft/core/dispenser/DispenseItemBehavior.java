// Stand-in for Minecraft 1.19.2: what a dispenser does with an item.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface DispenseItemBehavior {
    ItemStack dispense(Level level, BlockPos dispenser, Direction facing, ItemStack stack);
}
