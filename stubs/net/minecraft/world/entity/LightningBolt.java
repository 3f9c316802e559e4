// Stand-in for Minecraft 1.19.2: a lightning bolt, which strikes the entities around it when it ticks.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private final Set<Entity> hitEntities = new LinkedHashSet<>();
    private float damage = 5f;

    public LightningBolt(EntityType<LightningBolt> type, Level level) {
        super(type, level);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public Stream<Entity> m_147160_() {
        return hitEntities.stream();
    }

    @Override
    public void m_8119_() {
        // Strikes only when f_19797_ is 1 and is removed on any other tick, hurting directly with
        // no fire and no Forge struck-by-lightning event, as the game has.
        if (f_19797_ == 1) {
            for (Entity entity : f_19853_.m_45933_(this, m_20191_().m_82400_(3))) {
                entity.m_6469_(DamageSource.f_19306_, damage);
                hitEntities.add(entity);
            }
        } else {
            m_146870_();
        }
    }
}
