// Stand-in for Forge 43 (Minecraft 1.19.2): Forge's spawn message.
package net.minecraftforge.network;

public class PlayMessages {
    /**
     * Carries no data here, unlike Forge's spawn message.
     */
    public static class SpawnEntity {
    }
}
