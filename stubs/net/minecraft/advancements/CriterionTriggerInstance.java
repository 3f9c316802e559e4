// Stand-in for Minecraft 1.19.2: an advancement criterion, as its JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record CriterionTriggerInstance(JsonObject json) {
}
