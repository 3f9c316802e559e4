// Stand-in for Minecraft 1.19.2: the text formats the mod styles tooltips with.
package net.minecraft;

public enum ChatFormatting { DARK_GRAY, DARK_PURPLE, ITALIC }
