// Stand-in for Minecraft 1.19.2: a dispenser firing a projectile along its facing.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractProjectileDispenseBehavior implements DispenseItemBehavior {
    @Override
    public ItemStack dispense(Level level, BlockPos dispenser, Direction facing, ItemStack stack) {
        Vec3 front = new Vec3(dispenser.x() + 0.5 + 0.7 * facing.x, dispenser.y() + 0.5 + 0.7 * facing.y, dispenser.z() + 0.5 + 0.7 * facing.z);
        Projectile projectile = m_6895_(level, front, stack);
        // Velocity is exactly facing × 1.1 in this stub, unlike Minecraft, which adds 0.1 upward
        // and random spread.
        projectile.m_20256_(new Vec3(facing.x, facing.y, facing.z).scale(1.1));
        level.m_7967_(projectile);
        stack.shrink(1);
        return stack;
    }

    protected abstract Projectile m_6895_(Level level, Position position, ItemStack stack);
}
