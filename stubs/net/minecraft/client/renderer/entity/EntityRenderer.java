// Stand-in for Minecraft 1.19.2: an entity's renderer; a frame reads its texture from the classpath.
package net.minecraft.client.renderer.entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    public void render(T entity) {
        // Unlike Minecraft, rendering here only reads the texture bytes.
        readResource(m_5478_(entity));
    }

    /** The bytes of assets/namespace/path; a missing resource fails. */
    public static byte[] readResource(ResourceLocation location) {
        String path = "/assets/" + location.namespace() + "/" + location.path();
        try (InputStream in = EntityRenderer.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing resource " + path);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
