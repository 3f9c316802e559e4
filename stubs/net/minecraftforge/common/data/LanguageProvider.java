// Stand-in for Forge 43 (Minecraft 1.19.2): writes assets/<modid>/lang/<locale>.json; a repeated key throws.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final DataGenerator generator;
    private final String modid, locale;

    public LanguageProvider(DataGenerator generator, String modid, String locale) {
        this.generator = generator;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run() throws IOException {
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        // Writes the file even when no key was added; Forge skips an empty one.
        DataProvider.save(json, generator.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
    }

    @Override
    public String m_6055_() {
        return "Languages: " + locale;
    }

    public void addItem(Supplier<? extends Item> key, String name) {
        // Builds the key from the registry id; Forge uses the item's description id, which differs
        // where an item overrides it.
        add("item." + id(ForgeRegistries.ITEMS.getKey(key.get())), name);
    }

    public void addEffect(Supplier<? extends MobEffect> key, String name) {
        add("effect." + id(ForgeRegistries.MOB_EFFECTS.getKey(key.get())), name);
    }

    public void addEntityType(Supplier<? extends EntityType<?>> key, String name) {
        add("entity." + id(ForgeRegistries.ENTITY_TYPES.getKey(key.get())), name);
    }

    private static String id(ResourceLocation key) {
        return key.namespace() + "." + key.path();
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }
}
