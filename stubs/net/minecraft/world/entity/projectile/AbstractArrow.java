// Stand-in for Minecraft 1.19.2: an arrow, which flies by its motion and hits the first living entity in its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Flies straight with no gravity, drag or block hits, unlike the game's arrow, which falls and
 * slows each tick.
 */
public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup f_36705_ = Pickup.DISALLOWED;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) {
            f_36705_ = Pickup.ALLOWED;
        }
    }

    protected abstract ItemStack m_7941_();

    /** Sets the motion along the shooter's yaw and pitch. */
    public void shootFromRotation(Entity shooter, float velocity) {
        double yaw = Math.toRadians(shooter.m_146908_()), pitch = Math.toRadians(shooter.m_146909_());
        m_20256_(new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)).scale(velocity));
    }

    @Override
    public void m_8119_() {
        Vec3 motion = m_20184_();
        for (LivingEntity entity : f_19853_.m_45976_(LivingEntity.class, m_20191_().expandTowards(motion))) {
            if (entity != m_37282_()) {
                m_5790_(new EntityHitResult(entity));
                return;
            }
        }
        m_6034_(m_20185_() + motion.x(), m_20186_() + motion.y(), m_20189_() + motion.z());
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        result.m_82443_().m_6469_(new DamageSource("arrow", m_37282_()), (float) Math.ceil(2 * m_20184_().length()));
        m_146870_();
    }

    /** A player touching the arrow picks it up when pickup is allowed. */
    public void playerTouch(Player player) {
        // Pickup works mid-flight and ignores CREATIVE_ONLY, unlike the game, which needs the
        // arrow in the ground and lets creative players take CREATIVE_ONLY arrows.
        if (f_36705_ == Pickup.ALLOWED && player.m_150109_().add(m_7941_())) {
            m_146870_();
        }
    }
}
