// Stand-in for Minecraft 1.19.2: a network buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.UUID;

public class FriendlyByteBuf {
    /**
     * Holds a fixed 1024 bytes and throws BufferOverflowException past them, unlike the game's
     * buffer, which can grow.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);

    public FriendlyByteBuf m_130077_(UUID uuid) {
        buffer.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return this;
    }
}
