// Stand-in for Minecraft 1.19.2: an NBT value.
package net.minecraft.nbt;

public interface Tag {
    String m_6458_();
}
