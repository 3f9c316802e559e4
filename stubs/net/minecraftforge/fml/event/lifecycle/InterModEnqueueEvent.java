// Stand-in for Forge 43 (Minecraft 1.19.2): the time to send messages to other mods.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class InterModEnqueueEvent extends Event {
}
