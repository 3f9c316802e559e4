// Stand-in for Minecraft 1.19.2: the dispenser's registry of item behaviours, and a dispenser firing.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class DispenserBlock {
    private static final Map<Item, DispenseItemBehavior> BEHAVIOURS = new HashMap<>();

    public static void m_52672_(ItemLike item, DispenseItemBehavior behaviour) {
        BEHAVIOURS.put(item.m_5456_(), behaviour);
    }

    public static DispenseItemBehavior behaviourFor(ItemStack stack) {
        // No behaviour gives null here, so dispense throws; the game falls back to dropping the
        // item.
        return BEHAVIOURS.get(stack.m_41720_());
    }

    public static ItemStack dispense(Level level, BlockPos dispenser, Direction facing, ItemStack stack) {
        return behaviourFor(stack).dispense(level, dispenser, facing, stack);
    }
}
