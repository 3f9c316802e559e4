// Stand-in for Minecraft 1.19.2: a compound NBT tag, named values of any kind.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public String m_6458_() {
        return "COMPOUND";
    }

    public Set<String> m_128431_() {
        return values.keySet();
    }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public void m_128350_(String key, float value) { values.put(key, value); }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public void m_128362_(String key, UUID value) { values.put(key, value); }

    public void m_128365_(String key, Tag value) { values.put(key, value); }

    public int m_128451_(String key) {
        // Reads only a stored int; Minecraft converts any number, so a stored float 2.7 reads as
        // 2.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public float m_128457_(String key) {
        return values.get(key) instanceof Float value ? value : 0f;
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public UUID m_128342_(String key) {
        // A missing key gives null here; Minecraft throws.
        return (UUID) values.get(key);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
