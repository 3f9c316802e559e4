// Stand-in for Minecraft 1.19.2: a world, with its time, random, entities and blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Blocks sit in a map where any unset position reads as air, with no chunks, terrain or neighbour
 * updates as in the game's world.
 */
public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private long gameTime;

    protected Level(boolean clientSide, long seed) {
        f_46443_ = clientSide;
        f_46441_ = new RandomSource(seed);
    }

    public long m_46467_() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** Adds an entity to the world; one already removed is refused. */
    public boolean m_7967_(Entity entity) {
        if (entity.isRemoved()) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() {
        return entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities()) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The entities whose box meets the given one, but the one left out. */
    public List<Entity> m_45933_(Entity except, AABB box) {
        List<Entity> found = m_45976_(Entity.class, box);
        found.remove(except);
        return found;
    }

    public Entity getEntity(UUID uuid) {
        return entities().stream().filter(entity -> entity.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public Player m_46003_(UUID uuid) {
        return getEntity(uuid) instanceof Player player ? player : null;
    }

    public Entity m_6815_(int id) {
        return entities().stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null);
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_).defaultBlockState();
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
    }

    /** One game tick: the time moves on and every entity ticks. */
    public void tick() {
        gameTime++;
        for (Entity entity : entities()) {
            if (!entity.isRemoved()) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
