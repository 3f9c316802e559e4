// Stand-in for Minecraft 1.19.2: text with a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public final String text;
    public final List<Component> siblings = new ArrayList<>();
    /**
     * Formats are kept as a list in call order, where the game merges each one into a single
     * Style.
     */
    public final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        siblings.add(Component.m_237113_(text));
        return this;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
