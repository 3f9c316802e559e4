// Stand-in for Minecraft 1.19.2: the attributes the mod changes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20);
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.1);
}
