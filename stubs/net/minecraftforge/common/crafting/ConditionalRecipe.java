// Stand-in for Forge 43 (Minecraft 1.19.2): a forge:conditional recipe, each recipe under its conditions, and its advancement.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;

public class ConditionalRecipe {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final JsonArray recipes = new JsonArray();
        private final JsonArray advancements = new JsonArray();
        private JsonArray conditions = new JsonArray();
        private boolean generateAdvancement;

        public Builder addCondition(ICondition condition) {
            conditions.add(condition.toJson());
            return this;
        }

        /** Takes the conditions added since the last recipe. */
        public Builder addRecipe(FinishedRecipe recipe) {
            // Forge throws when a recipe is added with no conditions; this stub accepts the empty
            // array.
            recipes.add(entry(conditions, "recipe", recipe.json()));
            advancements.add(entry(conditions, "advancement", recipe.advancement()));
            conditions = new JsonArray();
            return this;
        }

        public Builder generateAdvancement() {
            generateAdvancement = true;
            return this;
        }

        /**
         * An empty recipes array is written here; Forge throws when no recipe was added.
         */
        public void build(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
            JsonObject json = new JsonObject();
            json.addProperty("type", "forge:conditional");
            json.add("recipes", recipes);
            JsonObject advancement = null;
            if (generateAdvancement) {
                advancement = new JsonObject();
                advancement.add("advancements", advancements);
            }
            consumer.accept(new FinishedRecipe(id, json, advancement, new ResourceLocation(id.namespace(), "recipes/" + id.path())));
        }

        private static JsonObject entry(JsonArray conditions, String name, JsonObject value) {
            JsonObject entry = new JsonObject();
            entry.add("conditions", conditions);
            entry.add(name, value);
            return entry;
        }
    }
}
