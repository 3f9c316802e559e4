// Stand-in for Minecraft 1.19.2: a player, with inventory, food, cooldowns, messages, and the actions a person takes.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

public class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory m_150109_() { return inventory; }

    public FoodData m_36324_() { return foodData; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.selected) : super.m_21120_(hand);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            super.m_21008_(hand, stack);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (!stack.m_41619_()) {
                stack.m_41720_().m_6883_(stack, f_19853_, this, slot, slot == inventory.selected);
            }
        }
    }

    /** Using the item in hand, unless it is on cooldown; the result's stack replaces it. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (cooldowns.isOnCooldown(stack.m_41720_())) {
            return InteractionResult.PASS;
        }
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(f_19853_, this, hand);
        m_21008_(hand, result.object());
        return result.result();
    }

    public InteractionResult useOn(BlockPos pos, InteractionHand hand) {
        return m_21120_(hand).m_41720_().m_6225_(new UseOnContext(this, hand, pos));
    }

    /** Using an entity: the entity answers first, then the item in hand on a living one. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        InteractionResult result = target.m_6096_(this, hand);
        if (result != InteractionResult.PASS || !(target instanceof LivingEntity living)) {
            return result;
        }
        ItemStack stack = m_21120_(hand);
        return stack.m_41720_().m_6880_(stack, this, living, hand);
    }

    /** An attack: Forge's CriticalHitEvent, the hit, then the held item's hurtEnemy. */
    public void attack(Entity target) {
        ItemStack stack = m_21120_(InteractionHand.MAIN_HAND);
        // The event's result is ignored and damage is 1 plus the sword's; the game posts
        // AttackEntityEvent first, reads the attack damage attribute and applies the critical
        // multiplier the event returns.
        MinecraftForge.EVENT_BUS.post(new CriticalHitEvent(this, target));
        float damage = 1 + (stack.m_41720_() instanceof SwordItem sword ? sword.getDamage() : 0);
        if (target.m_6469_(new DamageSource("player", this), damage) && target instanceof LivingEntity living) {
            stack.m_41720_().m_7579_(stack, living, this);
        }
    }

    /** Releasing a drawn bow: the ammo's item makes the arrow, which flies where the player looks. */
    public AbstractArrow releaseBow(ItemStack ammo) {
        AbstractArrow arrow = ((ArrowItem) ammo.m_41720_()).m_6394_(f_19853_, ammo, this);
        // Always full power, and 1140 always takes one ammo; the game's bow scales speed by draw
        // time and keeps ammo for creative players or Infinity.
        arrow.shootFromRotation(this, 3.0f);
        f_19853_.m_7967_(arrow);
        ammo.shrink(1);
        return arrow;
    }
}
