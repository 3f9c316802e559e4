// Stand-in for Minecraft 1.19.2: air, and stone for a world to be built of.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block STONE = new Block();
}
