// Stand-in for Minecraft 1.19.2: a potion.
package net.minecraft.world.item.alchemy;

public class Potion {
}
