// Stand-in for Minecraft 1.19.2: a recipe ingredient.
package net.minecraft.world.item.crafting;

public class Ingredient {
}
