/*
 * Client renderer for the dimensional chalk gate entity: it passes GeckoLib's projectile renderer
 * a new DimensionalChalkGateModel, which GeckoLib asks for the gate's geometry, texture and
 * animation resources.
 */
package com.tormenia.mysticalitems.entity.renderer;

import com.tormenia.mysticalitems.entity.DimensionalChalkGateEntity;
import com.tormenia.mysticalitems.entity.model.DimensionalChalkGateModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class DimensionalChalkGateRenderer extends GeoProjectilesRenderer<DimensionalChalkGateEntity> {

    public DimensionalChalkGateRenderer(EntityRendererProvider.Context context) {
        super(context, new DimensionalChalkGateModel());
    }
}
