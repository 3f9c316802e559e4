// Stand-in for the Curios API and mod (1.19.2): slot types registered through IMC, wearing curios and finding them.
package top.theillusivec4.curios.api;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Imitates Curios by keeping one stack per slot type for each entity in a weak map, so the slot
 * index is always 0, whereas Curios tracks several numbered slots per type.
 */
public final class CuriosApi {
    public static final String MODID = "curios";
    private static final Set<String> SLOT_TYPES = new LinkedHashSet<>();
    private static final Map<LivingEntity, Map<String, ItemStack>> WORN = new WeakHashMap<>();
    private static final Helper HELPER = new Helper();

    public static Helper getCuriosHelper() {
        return HELPER;
    }

    /** Takes the slot types that mods asked for through IMC. */
    public static void processIMC() {
        InterModComms.getMessages(MODID).filter(message -> message.method().equals(SlotTypeMessage.REGISTER_TYPE))
                .forEach(message -> SLOT_TYPES.add(((SlotTypeMessage) message.thing().get()).identifier()));
    }

    public static Set<String> getSlotTypes() {
        return SLOT_TYPES;
    }

    private static Map<String, ItemStack> worn(LivingEntity entity) {
        return WORN.computeIfAbsent(entity, key -> new LinkedHashMap<>());
    }

    /** Wears a stack in a slot; refused for an unknown slot or an item that the slot's tag does not list. */
    public static boolean equip(LivingEntity entity, String slot, ItemStack stack) {
        // Checks a single JSON file on the classpath and matches only plain item ids, so tag
        // references and data-pack merging are ignored, unlike Curios item tags.
        if (!SLOT_TYPES.contains(slot) || !tagged(slot, stack.m_41720_())) {
            return false;
        }
        unequip(entity, slot);
        worn(entity).put(slot, stack);
        modifiers(entity, slot, stack).forEach((attribute, modifier) -> entity.m_21051_(attribute).m_22125_(modifier));
        return true;
    }

    public static ItemStack unequip(LivingEntity entity, String slot) {
        ItemStack stack = worn(entity).remove(slot);
        if (stack != null) {
            modifiers(entity, slot, stack).forEach((attribute, modifier) -> entity.m_21051_(attribute).m_22130_(modifier));
        }
        return stack;
    }

    /**
     * Runs only when called, whereas Curios ticks worn curios itself on every entity tick.
     */
    public static void tick(LivingEntity entity) {
        for (Map.Entry<String, ItemStack> entry : new ArrayList<>(worn(entity).entrySet())) {
            if (!entry.getValue().m_41619_() && entry.getValue().m_41720_() instanceof ICurioItem curio) {
                curio.curioTick(new SlotContext(entry.getKey(), entity, 0), entry.getValue());
            }
        }
    }

    private static Multimap<Attribute, AttributeModifier> modifiers(LivingEntity entity, String slot, ItemStack stack) {
        SlotContext context = new SlotContext(slot, entity, 0);
        UUID uuid = UUID.nameUUIDFromBytes(slot.getBytes(StandardCharsets.UTF_8));
        return stack.m_41720_() instanceof ICurioItem curio ? curio.getAttributeModifiers(context, uuid, stack) : HashMultimap.create();
    }

    private static boolean tagged(String slot, Item item) {
        try (InputStream in = CuriosApi.class.getResourceAsStream("/data/curios/tags/items/" + slot + ".json")) {
            return in != null && JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("values").asList().stream().anyMatch(value -> value.getAsString().equals(String.valueOf(ForgeRegistries.ITEMS.getKey(item))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Helper {
        public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity) {
            return worn(entity).entrySet().stream().filter(entry -> !entry.getValue().m_41619_() && entry.getValue().m_41720_() == item)
                    .findFirst().map(entry -> ImmutableTriple.of(entry.getKey(), 0, entry.getValue()));
        }

        public Optional<ImmutableTriple<String, Integer, ItemStack>> findFirstCurio(LivingEntity entity, Item item) {
            return findEquippedCurio(item, entity);
        }
    }
}
