// Stand-in for Forge 43 (Minecraft 1.19.2): a registry of values by id, in registration order.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation key, T value) {
        if (values.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
        keys.put(value, key);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public T getValue(ResourceLocation key) {
        // A missing id gives null here; Forge's item registry gives its default, air.
        return values.get(key);
    }

    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        return List.copyOf(values.values()).iterator();
    }
}
