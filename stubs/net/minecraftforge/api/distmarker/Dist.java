// Stand-in for Forge 43 (Minecraft 1.19.2): the physical sides.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
