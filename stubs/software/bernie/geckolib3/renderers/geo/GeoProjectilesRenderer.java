// Stand-in for GeckoLib 3 (1.19.2): the renderer of a non-living entity; a frame reads the model's resources and runs the controllers.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.GeckoLib;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;

public class GeoProjectilesRenderer<T extends Entity & IAnimatable> extends EntityRenderer<T> {
    private final AnimatedTickingGeoModel<T> model;

    public GeoProjectilesRenderer(EntityRendererProvider.Context context, AnimatedTickingGeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return model.getTextureResource(entity);
    }

    @Override
    public void render(T entity) {
        if (!GeckoLib.initialized) {
            throw new IllegalStateException("GeckoLib was not initialized");
        }
        readResource(model.getModelResource(entity));
        readResource(model.getAnimationResource(entity));
        super.render(entity);
        for (AnimationController<?> controller : entity.getFactory().getOrCreateAnimationData(entity.m_19879_()).getAnimationControllers().values()) {
            controller.process();
        }
    }
}
