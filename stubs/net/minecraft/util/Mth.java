// Stand-in for Minecraft 1.19.2: math helpers.
package net.minecraft.util;

public class Mth {
    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }
}
