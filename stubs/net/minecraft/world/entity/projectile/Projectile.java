// Stand-in for Minecraft 1.19.2: a projectile and its owner.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class Projectile extends Entity {
    private Entity owner;
    private UUID ownerUUID;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
        ownerUUID = owner == null ? null : owner.m_20148_();
    }

    public Entity m_37282_() {
        // Looks up on any world and keeps a removed owner, unlike the game, which looks up only on
        // a server world and drops a removed owner.
        if (owner == null && ownerUUID != null) {
            owner = f_19853_.getEntity(ownerUUID);
        }
        return owner;
    }

    protected void m_5790_(EntityHitResult result) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        ownerUUID = tag.m_128342_("Owner");
    }

    /** The packet's data is the owner's id. */
    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        Entity entity = f_19853_.m_6815_(packet.m_131509_());
        if (entity != null) {
            m_5602_(entity);
        }
    }
}
