// Stand-in for Minecraft 1.19.2: a seeded random source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        random = new Random(seed);
    }

    /** From min (inclusive) to max (exclusive). */
    public int m_216339_(int min, int max) {
        if (max <= min) {
            throw new IllegalArgumentException("bound - origin is non positive");
        }
        return min + random.nextInt(max - min);
    }

    public double m_188500_() {
        return random.nextDouble();
    }
}
