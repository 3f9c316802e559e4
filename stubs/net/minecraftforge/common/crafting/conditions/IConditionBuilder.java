// Stand-in for Forge 43 (Minecraft 1.19.2): the conditions forge:true and forge:and.
package net.minecraftforge.common.crafting.conditions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * These conditions only give JSON; unlike Forge's, none can be tested.
 */
public interface IConditionBuilder {
    default ICondition TRUE() {
        return () -> ICondition.ofType("forge:true");
    }

    default ICondition and(ICondition... values) {
        return () -> {
            JsonObject json = ICondition.ofType("forge:and");
            JsonArray array = new JsonArray();
            for (ICondition value : values) {
                array.add(value.toJson());
            }
            json.add("values", array);
            return json;
        };
    }
}
