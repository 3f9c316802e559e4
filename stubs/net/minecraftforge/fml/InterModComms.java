// Stand-in for Forge 43 (Minecraft 1.19.2): messages between mods, sent while IMC is enqueued.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    public record IMCMessage(String modId, String method, Supplier<?> thing) {
    }

    private static final List<IMCMessage> MESSAGES = new ArrayList<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        MESSAGES.add(new IMCMessage(modId, method, thing));
        // True even for an absent target mod, where Forge gives false.
        return true;
    }

    public static Stream<IMCMessage> getMessages(String modId) {
        return MESSAGES.stream().filter(message -> message.modId().equals(modId));
    }
}
