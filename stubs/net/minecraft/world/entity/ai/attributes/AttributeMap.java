// Stand-in for Minecraft 1.19.2: an entity's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeInstance getInstance(Attribute attribute) {
        // Creates any missing attribute at its default; the game returns null.
        return instances.computeIfAbsent(attribute, key -> new AttributeInstance(key.defaultValue()));
    }
}
