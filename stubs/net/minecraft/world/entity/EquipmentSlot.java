// Stand-in for Minecraft 1.19.2: the armor and hand slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD, MAINHAND, OFFHAND;

    /**
     * Ordinal here, so MAINHAND is 4; Minecraft counts within hands or armor, giving 0.
     */
    public int m_20749_() {
        return ordinal();
    }
}
