// Stand-in for Minecraft 1.19.2: a kind of entity, its size and how it is made.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, 0f, 0f);
    public static final EntityType<Bee> f_20550_ = new EntityType<>(Bee::new, 0.7f, 0.6f);
    public static final EntityType<Cat> CAT = new EntityType<>(Cat::new, 0.6f, 0.7f);
    public static final EntityType<Mob> ZOMBIE = new EntityType<>(Mob::new, 0.6f, 1.95f);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25f, 0.25f);

    private final EntityFactory<T> factory;
    public final float width, height;

    public EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /**
     * PLAYER and ITEM have no factory in this stub, so this throws NullPointerException; the game
     * gives null for a player and a new item entity.
     */
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f, height = 1.8f;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20698_() {
            return this;
        }

        /**
         * Tracking range, update interval and the custom client factory are dropped; the built
         * type keeps only its factory and size.
         */
        public Builder<T> m_20702_(int trackingRange) {
            return this;
        }

        public Builder<T> m_20717_(int updateInterval) {
            return this;
        }

        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height);
        }
    }
}
