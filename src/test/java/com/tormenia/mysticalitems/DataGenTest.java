/*
 * Runs the mod's data generation once into a JUnit temporary folder before all tests, then parses
 * the produced JSON to check the English language file and the generated recipes and advancements.
 * read() resolves a path under that folder and parses it as a JSON object, so both tests depend on
 * generate() having written the files first.
 */
package com.tormenia.mysticalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormenia.mysticalitems.items.MIItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class DataGenTest extends ModTest {
    @TempDir
    static Path output;

    @BeforeAll
    static void generate() throws Exception {
        Launcher.generateData(output);
    }

    private static JsonObject read(String path) throws IOException {
        return JsonParser.parseString(Files.readString(output.resolve(path))).getAsJsonObject();
    }

    @Test
    void languageFileNamesEverythingTheModShows() throws IOException {
        JsonObject lang = read("assets/mysticalitems/lang/en_us.json");
        // Eight fixed keys: the stun effect, both entity types, the creative tab's title and four
        // chat keys sent by the chalk gate.
        List<String> keys = new ArrayList<>(List.of("effect.mysticalitems.stun", "entity.mysticalitems.dimensional_chalk_gate", "entity.mysticalitems.switch_arrow",
                MIItems.creativeTab.m_40786_().getString(), "entity.gate.spawning", "entity.gate.available", "entity.gate.position", "entitiy.gate.no_available_spaces"));
        List<Component> tooltips = new ArrayList<>();
        for (ItemStack stack : MIItems.creativeTab.items()) {
            // Each stack's item key is built from the second word of its toString(), with ':'
            // turned into '.', giving item.<namespace>.<path>.
            keys.add("item." + stack.toString().split(" ")[1].replace(':', '.'));
            for (boolean shift : new boolean[]{true, false}) {
                // Tooltips are collected with shift both held and released because the description
                // items add different lines in each state; the shared static is reset afterwards
                // so other tests start with shift up.
                Screen.shiftDown = shift;
                stack.m_41720_().m_7373_(stack, null, tooltips, TooltipFlag.NORMAL);
            }
        }
        Screen.shiftDown = false;
        tooltips.forEach(line -> keys.add(line.getString()));
        // 50 distinct strings are expected: the 8 fixed keys, the 21 item names and the remaining
        // lines from tooltips, where duplicates such as a shared hover line count once.
        assertEquals(8 + 21 + 20 + 1, keys.stream().distinct().count());
        // Listing the missing keys, instead of counting them, makes a failure name each key that
        // en_us.json lacks.
        assertEquals(List.of(), keys.stream().filter(key -> !lang.has(key)).distinct().toList());
        assertEquals("Gate postion set at: ", lang.get("entity.gate.position").getAsString());
    }

    @Test
    void eachRecipeIsAConditionalCraftingRecipeWithItsAdvancement() throws IOException {
        try (Stream<Path> recipes = Files.list(output.resolve("data/mysticalitems/recipes"))) {
            // One recipe file per crafted item; the advancement folder checked below must hold the
            // same 19.
            assertEquals(19, recipes.count());
        }
        JsonObject ring = read("data/mysticalitems/recipes/golden_ring.json");
        assertEquals("forge:conditional", ring.get("type").getAsString());
        JsonObject entry = ring.getAsJsonArray("recipes").get(0).getAsJsonObject();
        // Each recipe is wrapped in a forge:conditional entry whose only condition is forge:true,
        // so it always loads.
        assertEquals("[{\"type\":\"forge:true\"}]", entry.get("conditions").toString());
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"pattern\":[\" g \",\"g g\",\" g \"],\"key\":{\"g\":{\"item\":\"minecraft:gold_ingot\"}},"
                + "\"result\":{\"item\":\"mysticalitems:golden_ring\"}}", entry.get("recipe").toString());

        JsonObject chalk = read("data/mysticalitems/recipes/chalk.json").getAsJsonArray("recipes").get(0).getAsJsonObject().getAsJsonObject("recipe");
        assertEquals("{\"type\":\"minecraft:crafting_shapeless\",\"ingredients\":[{\"item\":\"minecraft:nautilus_shell\"},{\"item\":\"minecraft:water_bucket\"}],"
                + "\"result\":{\"item\":\"mysticalitems:chalk\",\"count\":3}}", chalk.toString());
        JsonObject bottle = read("data/mysticalitems/recipes/bottle.json").getAsJsonArray("recipes").get(0).getAsJsonObject().getAsJsonObject("recipe");
        // Ingredients may be tags as well as items: the bottle's "s" key is the wooden slabs tag.
        assertEquals("{\"tag\":\"minecraft:wooden_slabs\"}", bottle.getAsJsonObject("key").get("s").toString());

        JsonObject advancement = read("data/mysticalitems/advancements/recipes/golden_ring.json").getAsJsonArray("advancements").get(0).getAsJsonObject();
        assertEquals("[{\"type\":\"forge:true\"}]", advancement.get("conditions").toString());
        JsonObject unlock = advancement.getAsJsonObject("advancement");
        assertEquals("[\"mysticalitems:golden_ring\"]", unlock.getAsJsonObject("rewards").get("recipes").toString());
        assertEquals("{\"items\":[{\"items\":[\"minecraft:gold_ingot\"]}]}", unlock.getAsJsonObject("criteria").getAsJsonObject("has_gold_ingot").get("conditions").toString());
        // Both criteria sit in one inner array, and Minecraft treats the entries of an inner array
        // as alternatives, so holding the ingredient or already having the recipe unlocks it.
        assertEquals("[[\"has_gold_ingot\",\"has_the_recipe\"]]", unlock.get("requirements").toString());
        try (Stream<Path> advancements = Files.list(output.resolve("data/mysticalitems/advancements/recipes"))) {
            assertEquals(19, advancements.count());
        }
    }
}
