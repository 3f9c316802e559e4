// Stand-in for Minecraft 1.19.2: writes each recipe to data/<ns>/recipes and its advancement to data/<ns>/advancements.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final DataGenerator generator;

    public RecipeProvider(DataGenerator generator) {
        this.generator = generator;
    }

    protected abstract void m_176531_(Consumer<FinishedRecipe> consumer);

    @Override
    public void run() throws IOException {
        List<FinishedRecipe> recipes = new ArrayList<>();
        m_176531_(recipes::add);
        Set<ResourceLocation> ids = new HashSet<>();
        Path output = generator.getOutputFolder();
        for (FinishedRecipe recipe : recipes) {
            ResourceLocation id = recipe.id();
            if (!ids.add(id)) {
                throw new IllegalStateException("Duplicate recipe " + id);
            }
            DataProvider.save(recipe.json(), output.resolve("data/" + id.namespace() + "/recipes/" + id.path() + ".json"));
            if (recipe.advancement() != null) {
                DataProvider.save(recipe.advancement(), output.resolve("data/" + id.namespace() + "/advancements/" + recipe.advancementId().path() + ".json"));
            }
        }
    }

    @Override
    public String m_6055_() {
        return "Recipes";
    }

    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        JsonArray items = new JsonArray();
        items.add(RecipeBuilder.key(item));
        JsonObject predicate = new JsonObject();
        predicate.add("items", items);
        return inventoryChanged(predicate);
    }

    protected static CriterionTriggerInstance m_206406_(TagKey<Item> tag) {
        JsonObject predicate = new JsonObject();
        predicate.addProperty("tag", tag.location().toString());
        return inventoryChanged(predicate);
    }

    private static CriterionTriggerInstance inventoryChanged(JsonObject predicate) {
        JsonArray predicates = new JsonArray();
        predicates.add(predicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", predicates);
        JsonObject json = new JsonObject();
        json.addProperty("trigger", "minecraft:inventory_changed");
        json.add("conditions", conditions);
        return new CriterionTriggerInstance(json);
    }
}
