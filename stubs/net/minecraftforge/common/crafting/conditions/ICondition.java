// Stand-in for Forge 43 (Minecraft 1.19.2): a recipe's load condition, as its JSON.
package net.minecraftforge.common.crafting.conditions;

import com.google.gson.JsonObject;

public interface ICondition {
    JsonObject toJson();

    static JsonObject ofType(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        return json;
    }
}
