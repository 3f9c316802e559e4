// Stand-in for Minecraft 1.19.2: an axis-aligned box.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB m_82400_(double amount) {
        return m_82377_(amount, amount, amount);
    }

    public AABB m_82377_(double x, double y, double z) {
        return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    /** Grown along a motion, so that it covers the whole path. */
    public AABB expandTowards(Vec3 motion) {
        return new AABB(minX + Math.min(0, motion.x()), minY + Math.min(0, motion.y()), minZ + Math.min(0, motion.z()),
                maxX + Math.max(0, motion.x()), maxY + Math.max(0, motion.y()), maxZ + Math.max(0, motion.z()));
    }

    public boolean intersects(AABB other) {
        // Boxes that only touch count as meeting here; the game's test uses strict comparisons.
        return minX <= other.maxX && maxX >= other.minX && minY <= other.maxY && maxY >= other.minY && minZ <= other.maxZ && maxZ >= other.minZ;
    }
}
