// Stand-in for Minecraft 1.19.2: the client's world, which recreates entities from spawn packets.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(long seed) {
        super(true, seed);
    }

    public Entity handleAddEntity(ClientboundAddEntityPacket packet) {
        Entity entity = packet.type().m_20615_(this);
        entity.m_141965_(packet);
        m_7967_(entity);
        return entity;
    }
}
