// Stand-in for Minecraft 1.19.2: a screen; whether shift is held.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    /**
     * Shift state is a field set by tests, not read from the keyboard as in Minecraft.
     */
    public static boolean m_96638_() {
        return shiftDown;
    }
}
