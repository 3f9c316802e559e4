// Stand-in for Minecraft 1.19.2: chat and tooltip text.
package net.minecraft.network.chat;

public interface Component {
    /** Translatable text; with no language loaded its string is the key. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    String getString();
}
