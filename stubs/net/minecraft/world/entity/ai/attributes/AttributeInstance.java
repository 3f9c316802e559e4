// Stand-in for Minecraft 1.19.2: an entity's attribute, its base and the modifiers on it.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double base) {
        this.base = base;
    }

    public void m_22125_(AttributeModifier modifier) {
        // A modifier whose UUID is already present replaces it here; Minecraft throws
        // IllegalArgumentException.
        modifiers.put(modifier.id(), modifier);
    }

    public void m_22130_(AttributeModifier modifier) {
        modifiers.remove(modifier.id());
    }

    /** Additions first, then each multiplier of the base, then each multiplier of the total. */
    public double getValue() {
        double value = base;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.ADDITION) value += modifier.amount();
        }
        double result = value;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * modifier.amount();
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1 + modifier.amount();
        }
        return result;
    }
}
