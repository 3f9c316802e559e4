// Stand-in for Minecraft 1.19.2: a stack of an item, with its count, damage and tag.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int getCount() { return count; }

    public void shrink(int amount) { count -= amount; }

    public boolean m_41782_() { return tag != null; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public int m_41773_() { return damage; }

    public void m_41721_(int damage) { this.damage = damage; }

    public int m_41776_() { return m_41720_().getMaxDamage(); }

    /** Wears the stack on the server; at its durability it breaks: onBroken runs and the stack shrinks by one. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Creative players wear the stack here too; the game spares them.
        if (!entity.f_19853_.f_46443_ && m_220157_(amount, entity.m_217043_(), null)) {
            onBroken.accept(entity);
            shrink(1);
            damage = 0;
        }
    }

    /** Adds damage and answers whether the stack broke. */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        // The random source and player are ignored: no Unbreaking chance and no Unbreakable tag
        // check, both of which the game applies.
        if (m_41776_() <= 0) {
            return false;
        }
        damage += amount;
        return damage >= m_41776_();
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (tag == null ? "" : " " + tag);
    }
}
