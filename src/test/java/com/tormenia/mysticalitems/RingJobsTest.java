/*
 * Checks the mod's rings in play: each test places players and zombies in a ServerLevel through
 * ModTest's helpers, puts a ring in the "ring" curio slot, drives the world with ticks or direct
 * calls such as attack, and asserts attributes, health, food, effects, velocities, particles or
 * drops. JUnit builds a new instance for each test, so the level field gives each test its own
 * world.
 */
package com.tormenia.mysticalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tormenia.mysticalitems.effect.MIEffects;
import com.tormenia.mysticalitems.entity.entities.arrow.SwitchArrow;
import com.tormenia.mysticalitems.items.MIItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class RingJobsTest extends ModTest {
    private final ServerLevel level = new ServerLevel(1);

    /**
     * Fails the test when CuriosApi refuses the ring, and returns the equipped stack itself so a
     * test can check that stack later.
     */
    private ItemStack wear(LivingEntity entity, Supplier<Item> ring) {
        ItemStack stack = new ItemStack(ring.get());
        assertTrue(CuriosApi.equip(entity, "ring", stack));
        return stack;
    }

    @Test
    void assassinsAndVitalityRingsChangeAttributesWhileWorn() {
        ServerPlayer player = player(level, ItemStack.EMPTY);
        wear(player, MIItems.RING_OF_ASSASSINS);
        // Speed reads 0.3 with the assassins ring on and the base 0.1 again once it is off; the
        // vitality ring does the same to max health, 20 to 40 and back.
        assertEquals(0.3, player.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        CuriosApi.unequip(player, "ring");
        assertEquals(0.1, player.m_21051_(Attributes.f_22279_).getValue(), 1e-9);

        wear(player, MIItems.VITALITY_RING);
        assertEquals(40, player.getMaxHealth());
        CuriosApi.unequip(player, "ring");
        assertEquals(20, player.getMaxHealth());
    }

    @Test
    void comfortRingFeedsAHungryWearerEveryTenTicks() {
        ServerPlayer hungry = player(level, ItemStack.EMPTY);
        ServerPlayer full = player(level, ItemStack.EMPTY);
        wear(hungry, MIItems.COMFORT_RING);
        wear(full, MIItems.COMFORT_RING);
        hungry.m_36324_().m_38705_(10);
        // The tick after game time 9 feeds: food rises 10 → 11, the next nine ticks add nothing,
        // and a full bar of 20 stays as it is.
        level.setGameTime(9);
        tick(level, 1);
        assertEquals(11, hungry.m_36324_().m_38702_());
        tick(level, 9);
        assertEquals(11, hungry.m_36324_().m_38702_());
        assertEquals(20, full.m_36324_().m_38702_());
    }

    @Test
    void healingRingHealsLinkedEntitiesInItsRadius() {
        ItemStack ring = new ItemStack(MIItems.HEALING_RING.get());
        ServerPlayer player = player(level, ring);
        Mob linked = zombie(level, 2, 0), unlinked = zombie(level, 0, 2), far = zombie(level, 10, 0), unlinkedAgain = zombie(level, 2, 2);
        // Interacting while holding the ring links an entity; far is linked but about 9.5 blocks
        // off, and the results show that the sneaking click on unlinkedAgain undoes its link.
        player.interactOn(linked, InteractionHand.MAIN_HAND);
        player.interactOn(far, InteractionHand.MAIN_HAND);
        player.interactOn(unlinkedAgain, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(true);
        player.interactOn(unlinkedAgain, InteractionHand.MAIN_HAND);
        // The stack that took the links is the one equipped, so the links travel with it into the
        // slot.
        assertTrue(CuriosApi.equip(player, "ring", ring));
        for (Mob mob : List.of(linked, unlinked, far, unlinkedAgain)) {
            mob.m_21153_(10);
        }

        // The tick after game time 99 heals: only the linked zombie in range goes from 10 to 11,
        // and the other three stay at 10.
        level.setGameTime(99);
        tick(level, 1);
        assertEquals(List.of(11f, 10f, 10f, 10f), List.of(linked.m_21223_(), unlinked.m_21223_(), far.m_21223_(), unlinkedAgain.m_21223_()));
        ServerLevel.Particles hearts = level.particles.get(0);
        // One heart burst of 3 at y 66, two above the entities standing at 64, and none for the
        // zombies left unhealed.
        assertEquals(List.of(ParticleTypes.f_123750_, 66.0, 3), List.of(hearts.type(), hearts.y(), hearts.count()));
        assertEquals(1, level.particles.size());
    }

    @Test
    void immunityRingRemovesHarmfulEffectsAndBlocksTheStunRing() {
        ServerPlayer wearer = player(level, ItemStack.EMPTY);
        wear(wearer, MIItems.IMMUNITY_RING);
        wearer.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100));
        wearer.m_7292_(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100));
        wearer.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100));
        tick(level, 1);
        // One tick removes the first effect only; the other two stay, in this key order.
        assertEquals(List.of(MobEffects.MOVEMENT_SPEED, MobEffects.f_19619_), List.copyOf(wearer.m_21221_().keySet()));

        ServerPlayer attacker = player(level, ItemStack.EMPTY);
        wear(attacker, MIItems.STUN_RING);
        attacker.attack(wearer);
        assertNull(wearer.m_21221_().get(MIEffects.STUN.get()));
    }

    @Test
    void arrowReturningRingReversesArrowsNearItsWearer() {
        ServerPlayer player = player(level, ItemStack.EMPTY);
        wear(player, MIItems.ARROW_RETURNING_RING);
        SwitchArrow near = spawn(level, new SwitchArrow(0, 0, 0, level), 0.5, 65, 3);
        SwitchArrow far = spawn(level, new SwitchArrow(0, 0, 0, level), 0.5, 65, 10);
        near.m_20256_(new Vec3(0, 0, -1));
        far.m_20256_(new Vec3(0, 0, -1));
        tick(level, 1);
        // The near arrow, about 2.7 blocks off and flying at the wearer, has every component
        // negated, hence the -0.0 parts.
        assertEquals(new Vec3(-0.0, -0.0, 1), near.m_20184_());
        assertEquals(new Vec3(0, 0, -1), far.m_20184_());
        // A second tick leaves it heading away, not flipped back.
        tick(level, 1);
        assertEquals(new Vec3(-0.0, -0.0, 1), near.m_20184_());
    }

    @Test
    void nineLivesRingSavesItsWearerNineTimes() {
        ServerPlayer player = player(level, ItemStack.EMPTY);
        ItemStack ring = wear(player, MIItems.NINE_LIVES_RING);
        player.m_6469_(DamageSource.f_19306_, 5);
        // A hit that isn't lethal is taken normally, 20 → 15.
        assertEquals(15, player.m_21223_());
        for (int save = 1; save <= 9; save++) {
            player.m_21153_(5);
            // At 5 health each 5-point hit would be lethal; the ring cancels it, the call returns
            // false and health goes back to 20.
            assertFalse(player.m_6469_(DamageSource.f_19306_, 5));
            assertEquals(20, player.m_21223_());
        }
        // The nine saves empty the worn stack, so the next lethal hit drops health to 0 and
        // removes the player.
        assertTrue(ring.m_41619_());
        player.m_6469_(DamageSource.f_19306_, 25);
        assertEquals(0, player.m_21223_());
        assertTrue(player.isRemoved());
    }

    private List<ItemStack> dropsOfAKill(boolean ring) {
        // A fresh level per call keeps the drops of the ringless kill and the ringed kill apart.
        ServerLevel world = new ServerLevel(1);
        ServerPlayer player = player(world, ItemStack.EMPTY);
        if (ring) {
            wear(player, MIItems.LOOT_RING);
        }
        Mob zombie = zombie(world, 2, 0);
        zombie.loot.add(new ItemStack(Items.f_42403_, 3));
        zombie.m_21153_(1);
        player.attack(zombie);
        return world.entities().stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).m_32055_()).toList();
    }

    @Test
    void lootRingAddsOneItemOfEachDropWhenItsChancesPass() throws Exception {
        // Both chances at 100 make the ring's extra drop certain: without the ring one stack of 3,
        // with it a stack of 1 listed first.
        setConfig("loot_ring_chance_to_loot", 100);
        setConfig("loot_ring_chance_loot_to_double", 100);
        assertEquals(List.of("3 minecraft:gunpowder"), dropsOfAKill(false).stream().map(ItemStack::toString).toList());
        assertEquals(List.of("1 minecraft:gunpowder", "3 minecraft:gunpowder"), dropsOfAKill(true).stream().map(ItemStack::toString).toList());
    }

    @Test
    void stunRingStunsTheTargetForTheDamageTimesTheAmplifier() {
        ServerPlayer attacker = player(level, ItemStack.EMPTY);
        wear(attacker, MIItems.STUN_RING);
        Mob zombie = zombie(level, 1, 0);
        attacker.attack(zombie);

        MobEffectInstance stun = zombie.m_21221_().get(MIEffects.STUN.get());
        // The stun lasts 50 ticks at amplifier 1; meanwhile the zombie's speed is 0 and it also
        // carries f_19604_.
        assertEquals(List.of(50, 1), List.of(stun.getDuration(), stun.getAmplifier()));
        assertEquals(0, zombie.m_21051_(Attributes.f_22279_).getValue());
        assertTrue(zombie.m_21221_().containsKey(MobEffects.f_19604_));
        tick(level, 49);
        // STUN outlasts 49 ticks; the 50th ends it along with every other effect, and speed is
        // back at 0.1.
        assertTrue(zombie.m_21221_().containsKey(MIEffects.STUN.get()));
        tick(level, 1);
        assertTrue(zombie.m_21221_().isEmpty());
        assertEquals(0.1, zombie.m_21051_(Attributes.f_22279_).getValue());
    }
}
