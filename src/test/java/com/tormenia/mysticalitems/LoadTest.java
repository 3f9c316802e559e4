/*
 * Checks what loading the mod leaves behind. It expects 21 registered items, the stun effect, both
 * entity types, dispenser behaviour for the switch arrow, the Curios ring slot, and a 21-stack
 * creative tab whose chalk, sword and cup stacks come with their data already set. The second test
 * reads the common config file written with defaults, then changes a value through the inherited
 * setConfig helper and reads it back.
 */
package com.tormenia.mysticalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tormenia.mysticalitems.config.MysticalItemsConfig;
import com.tormenia.mysticalitems.effect.StunEffect;
import com.tormenia.mysticalitems.items.DimensionalChalkItem;
import com.tormenia.mysticalitems.items.MIItems;
import com.tormenia.mysticalitems.items.ThunderSword;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class LoadTest extends ModTest {

    @Test
    void loadingTheModRegistersItsContentAndFillsItsTab() {
        // Only keys in the mod's namespace are counted, so items from other mods cannot change the
        // 21.
        assertEquals(21, ForgeRegistries.ITEMS.getKeys().stream().filter(key -> key.namespace().equals(MysticalItems.MODID)).count());
        assertInstanceOf(StunEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(MysticalItems.prefix("stun")));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(MysticalItems.prefix("dimensional_chalk_gate")));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(MysticalItems.prefix("switch_arrow")));
        assertNotNull(DispenserBlock.behaviourFor(new ItemStack(MIItems.SWITCH_ARROW.get())));
        assertTrue(CuriosApi.getSlotTypes().contains("ring"));

        List<ItemStack> tab = MIItems.creativeTab.items();
        assertEquals(21, tab.size());
        ItemStack chalk = tab.stream().filter(stack -> stack.m_41720_() == MIItems.DIMENSIONAL_CHALK.get()).findFirst().orElseThrow();
        // Tab stacks come prepared: the chalk starts available, the sword has both charges, and
        // the cup has an entityUUID.
        assertTrue(DimensionalChalkItem.getGateAvailable(chalk));
        ItemStack sword = tab.stream().filter(stack -> stack.m_41720_() == MIItems.THUNDER_SWORD.get()).findFirst().orElseThrow();
        assertTrue(ThunderSword.getJumpingThunder(sword) && ThunderSword.getCritThunder(sword));
        ItemStack cup = tab.stream().filter(stack -> stack.m_41720_() == MIItems.CUP_OF_EFFECTS.get()).findFirst().orElseThrow();
        assertNotNull(cup.m_41783_().m_128342_("entityUUID"));
    }

    @Test
    void configIsWrittenWithDefaultsAndAnEditIsReadOnReload() throws Exception {
        String text = Files.readString(configFile());
        // Matching raw text checks the key names and layout the config file is written with, not
        // only the values.
        assertTrue(text.contains("stun_ring_amplifier = 50"), text);
        assertTrue(text.contains("assasins_ring_speed = 0.2"), text);

        // After setConfig, reading through the spec gives 7, which shows the edited file reaches
        // the live config values.
        setConfig("stun_ring_amplifier", 7);
        assertEquals(7, MysticalItemsConfig.STUN_RING_AMPLIFIER.get());
    }
}
