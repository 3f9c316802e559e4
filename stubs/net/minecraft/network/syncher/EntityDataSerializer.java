// Stand-in for Minecraft 1.19.2: the kind of a synced entity value.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
