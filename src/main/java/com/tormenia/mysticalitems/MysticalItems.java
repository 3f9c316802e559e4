/*
 * Mod entry point. The constructor attaches the mod's deferred item, effect and entity registers
 * and its common config to the mod event bus, starts GeckoLib, and then subscribes this instance,
 * so its three handlers run on later lifecycle events. Common setup installs dispenser behaviour.
 * The inter-mod enqueue step asks Curios for a "ring" slot type. Data gathering adds a recipe
 * provider for server data and a language provider for client assets. prefix builds resource
 * locations in the mod's own namespace.
 */
package com.tormenia.mysticalitems;

import com.tormenia.mysticalitems.config.MysticalItemsConfig;
import com.tormenia.mysticalitems.datagen.LanguageGeneratorProvider;
import com.tormenia.mysticalitems.datagen.RecipeGenerator;
import com.tormenia.mysticalitems.effect.MIEffects;
import com.tormenia.mysticalitems.entity.MIEntity;
import com.tormenia.mysticalitems.items.MIItems;
import com.tormenia.mysticalitems.utils.DispenserRegistry;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib3.GeckoLib;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotTypeMessage;

@Mod(MysticalItems.MODID)
public class MysticalItems {
    public static final String MODID = "mysticalitems";

    public MysticalItems() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The deferred registers must be attached during construction, before the registry events
        // fire on the mod bus; attaching them later would leave their entries unregistered.
        MIItems.ITEMS.register(modEventBus);
        MIEffects.MOB_EFFECTS.register(modEventBus);
        MIEntity.ENTITY_TYPES.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MysticalItemsConfig.CONFIG_SPEC);

        GeckoLib.initialize();

        // Registering the instance rather than the class is what lets the non-static
        // @SubscribeEvent methods below receive mod-bus events.
        modEventBus.register(this);
    }

    public static ResourceLocation prefix(String name) {
        return new ResourceLocation(MODID, name);
    }

    @SubscribeEvent
    public void setup(FMLCommonSetupEvent event) {
        DispenserRegistry.registerDispenserBehaviour();
    }

    @SubscribeEvent
    public void enqueueIMC(InterModEnqueueEvent event) {
        // The supplier is handed to Curios and evaluated when it processes its messages; only the
        // "ring" identifier is set on the builder.
        InterModComms.sendTo(CuriosApi.MODID, SlotTypeMessage.REGISTER_TYPE, () -> new SlotTypeMessage.Builder("ring").build());
    }

    @SubscribeEvent
    public void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The boolean decides whether each provider runs: recipes only when server data is
        // requested, the language file only when client assets are.
        generator.addProvider(event.includeServer(), new RecipeGenerator(generator));
        generator.addProvider(event.includeClient(), new LanguageGeneratorProvider(generator));
    }
}
