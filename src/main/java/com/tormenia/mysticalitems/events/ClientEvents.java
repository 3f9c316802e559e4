/*
 * Binds client renderers to the mod's two entity types when Forge fires renderer registration. The
 * annotation makes Forge subscribe the static method on the mod bus on the client only, so
 * dedicated servers never load these renderer classes.
 */
package com.tormenia.mysticalitems.events;

import com.tormenia.mysticalitems.entity.MIEntity;
import com.tormenia.mysticalitems.entity.renderer.DimensionalChalkGateRenderer;
import com.tormenia.mysticalitems.entity.renderer.SwitchArrowRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only handlers on the MOD bus for mod id "mysticalitems".
 */
@Mod.EventBusSubscriber(modid = "mysticalitems", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor references act as factories that Forge calls with the renderer context.
        // The types are read with get(), which works because the deferred entity register has
        // filled them by this event.
        event.registerEntityRenderer(MIEntity.CHALK_GATE.get(), DimensionalChalkGateRenderer::new);
        event.registerEntityRenderer(MIEntity.SWITCH_ARROW.get(), SwitchArrowRenderer::new);
    }
}
