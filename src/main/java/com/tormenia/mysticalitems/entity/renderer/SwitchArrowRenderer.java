/*
 * Draws SwitchArrow entities with the standard ArrowRenderer and changes only the texture that
 * m_5478_ returns.
 */
package com.tormenia.mysticalitems.entity.renderer;

import com.tormenia.mysticalitems.MysticalItems;
import com.tormenia.mysticalitems.entity.entities.arrow.SwitchArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SwitchArrowRenderer extends ArrowRenderer<SwitchArrow> {
    /**
     * Built once and shared by every arrow, because the texture never depends on an arrow's state.
     */
    public static final ResourceLocation SWITCH_ARROW_LOCATION = MysticalItems.prefix("textures/entity/projectile/switch_arrow.png");


    public SwitchArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(SwitchArrow arrow) {
        return SWITCH_ARROW_LOCATION;
    }

}
