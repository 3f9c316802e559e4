// Stand-in for Minecraft 1.19.2: the server's world, which keeps the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Particles(ParticleOptions type, double x, double y, double z, int count) {
    }

    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel(long seed) {
        super(false, seed);
    }

    /**
     * Only records the call and returns count; the game sends to nearby players and returns how
     * many got it.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double spreadX, double spreadY, double spreadZ, double speed) {
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }
}
