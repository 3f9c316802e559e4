// Stand-in for Minecraft 1.19.2: the particle kinds the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123750_ = new ParticleOptions() {
        @Override
        public String toString() {
            return "minecraft:heart";
        }
    };
}
