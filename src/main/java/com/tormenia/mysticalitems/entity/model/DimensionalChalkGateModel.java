/*
 * Gives GeckoLib the geometry, texture and animation files for DimensionalChalkGateEntity, each
 * built through MysticalItems.prefix from a fixed path. The entity argument is never read, so
 * every gate instance shares the same three assets.
 */
package com.tormenia.mysticalitems.entity.model;

import com.tormenia.mysticalitems.MysticalItems;
import com.tormenia.mysticalitems.entity.DimensionalChalkGateEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedTickingGeoModel;

public class DimensionalChalkGateModel extends AnimatedTickingGeoModel<DimensionalChalkGateEntity> {
    @Override
    public ResourceLocation getModelResource(DimensionalChalkGateEntity object) {
        return MysticalItems.prefix("geo/dimensionalgate.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DimensionalChalkGateEntity object) {
        return MysticalItems.prefix("textures/entity/dimensionalgate.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DimensionalChalkGateEntity animatable) {
        return MysticalItems.prefix("animations/dimensionalgate.animation.json");
    }
}
