// Stand-in for Minecraft 1.19.2: a built recipe and its advancement, as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public record FinishedRecipe(ResourceLocation id, JsonObject json, JsonObject advancement, ResourceLocation advancementId) {
}
