// Stand-in for Minecraft 1.19.2: a crafting recipe's result, its unlock criteria, and the advancement that unlocks it.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RecipeBuilder {
    private final Item result;
    private final int count;
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(ItemLike result, int count) {
        this.result = result.m_5456_();
        this.count = count;
    }

    public RecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    protected abstract JsonObject recipeJson();

    /**
     * Builds even with no criteria, unlike Minecraft, which throws when a recipe has none.
     */
    public void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        JsonObject recipe = recipeJson();
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("item", key(result));
        if (count > 1) {
            resultJson.addProperty("count", count);
        }
        recipe.add("result", resultJson);
        // The advancement path lacks the item-category folder that Minecraft inserts after
        // recipes/.
        consumer.accept(new FinishedRecipe(id, recipe, advancement(id), new ResourceLocation(id.namespace(), "recipes/" + id.path())));
    }

    /** Unlocks the recipe when any of its criteria, or having the recipe, is met. */
    private JsonObject advancement(ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        json.add("rewards", rewards);
        JsonObject criteriaJson = new JsonObject();
        JsonArray names = new JsonArray();
        criteria.forEach((name, criterion) -> {
            criteriaJson.add(name, criterion.json());
            names.add(name);
        });
        JsonObject hasRecipe = new JsonObject();
        hasRecipe.addProperty("trigger", "minecraft:recipe_unlocked");
        JsonObject conditions = new JsonObject();
        conditions.addProperty("recipe", id.toString());
        hasRecipe.add("conditions", conditions);
        criteriaJson.add("has_the_recipe", hasRecipe);
        names.add("has_the_recipe");
        json.add("criteria", criteriaJson);
        JsonArray requirements = new JsonArray();
        requirements.add(names);
        json.add("requirements", requirements);
        return json;
    }

    protected static String key(ItemLike item) {
        return ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString();
    }

    protected static JsonObject ingredient(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", key(item));
        return json;
    }
}
