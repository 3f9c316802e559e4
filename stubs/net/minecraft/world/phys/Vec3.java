// Stand-in for Minecraft 1.19.2: a vector.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public record Vec3(double x, double y, double z) implements Position {
    @Override
    public double m_7096_() { return x; }

    @Override
    public double m_7098_() { return y; }

    @Override
    public double m_7094_() { return z; }

    public Vec3 m_82542_(double factorX, double factorY, double factorZ) {
        return new Vec3(x * factorX, y * factorY, z * factorZ);
    }

    public Vec3 m_82546_(Vec3 other) {
        return new Vec3(x - other.x, y - other.y, z - other.z);
    }

    public double m_82526_(Vec3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public Vec3 scale(double factor) {
        return m_82542_(factor, factor, factor);
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
