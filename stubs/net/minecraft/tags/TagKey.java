// Stand-in for Minecraft 1.19.2: a tag's id.
package net.minecraft.tags;

public record TagKey<T>(net.minecraft.resources.ResourceLocation location) {
}
