// Stand-in for Minecraft 1.19.2: a projectile meeting an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record EntityHitResult(Entity entity) {
    public Entity m_82443_() {
        return entity;
    }
}
