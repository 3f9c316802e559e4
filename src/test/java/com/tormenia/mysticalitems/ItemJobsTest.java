/*
 * Gameplay tests for the mod's items other than the chalk: tooltips, the bottle and the bottle of
 * bees, the cup of effects, the lantern, the switch arrow and the thunder sword. Each test uses a
 * fresh ServerLevel and the inherited helpers to place a player and mobs. It then performs a use,
 * attack, interaction or dispense, advances ticks, and checks entities, effects, cooldowns and
 * stack data. tooltip() and bolts() gather results, and onlyEffect() asserts that exactly one
 * effect is active before returning it.
 */
package com.tormenia.mysticalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tormenia.mysticalitems.entity.entities.arrow.SwitchArrow;
import com.tormenia.mysticalitems.items.MIItems;
import com.tormenia.mysticalitems.items.ThunderSword;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ItemJobsTest extends ModTest {
    private final ServerLevel level = new ServerLevel(1);

    private static List<String> tooltip(boolean shift) {
        // Screen.shiftDown is a shared static, so it is set back to false after collecting to keep
        // other tests unaffected.
        Screen.shiftDown = shift;
        List<Component> lines = new ArrayList<>();
        for (ItemStack stack : List.of(new ItemStack(MIItems.BOTTLE.get()), new ItemStack(MIItems.SWITCH_ARROW.get()), new ItemStack(MIItems.THUNDER_SWORD.get()))) {
            stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        }
        Screen.shiftDown = false;
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsShowTheFlavorTextOnlyWhileShiftIsHeld() {
        // With shift held each item adds its own flavor key; without it every item adds the same
        // hover key, which distinct() reduces to one entry.
        assertEquals(List.of("item.mysticalitems.bottle.flavor_text", "item.mysticalitems.switch_arrow.flavor_text", "item.mysticalitems.thunder_sword.flavor_text"), tooltip(true));
        assertEquals(List.of("item.mysticalitems.descriptionitem.hover_info"), tooltip(false).stream().distinct().toList());
    }

    @Test
    void bottleCatchesABeeOrACatButNoOtherMob() {
        ServerPlayer player = player(level, new ItemStack(MIItems.BOTTLE.get(), 3));
        Mob zombie = zombie(level, 1, 1);
        // A zombie is neither a bee nor a cat: the interaction returns CONSUME, but all three
        // bottles stay.
        assertEquals(InteractionResult.CONSUME, player.interactOn(zombie, InteractionHand.MAIN_HAND));
        assertEquals(3, player.m_21120_(InteractionHand.MAIN_HAND).getCount());

        Bee bee = spawn(level, EntityType.f_20550_.m_20615_(level), 1, 64, 1);
        // Catching leaves one bottle of bee in the main hand and removes the bee from the level.
        player.interactOn(bee, InteractionHand.MAIN_HAND);
        assertSame(MIItems.BOTTLE_OF_BEE.get(), player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).getCount());
        assertFalse(level.entities().contains(bee));

        Cat cat = spawn(level, EntityType.CAT.m_20615_(level), 1, 64, 1);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MIItems.BOTTLE.get()));
        player.interactOn(cat, InteractionHand.MAIN_HAND);
        assertSame(MIItems.BOTTLE_OF_CAT.get(), player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        assertFalse(level.entities().contains(cat));

        ClientLevel client = new ClientLevel(1);
        Player clientPlayer = spawn(client, new Player(client), 0, 64, 0);
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MIItems.BOTTLE.get()));
        // On the client the bottle returns FAIL, so catching happens only on the server side.
        assertEquals(InteractionResult.FAIL, clientPlayer.interactOn(spawn(client, EntityType.CAT.m_20615_(client), 1, 64, 1), InteractionHand.MAIN_HAND));
    }

    @Test
    void bottleOfBeesReleasesBeesAtThePlayerAndCoolsDown() throws Exception {
        // With the random limit at 60 the bee count must lie between 1 and 59.
        setConfig("bottle_of_bees_max_bees_random", 60);
        ServerPlayer player = player(level, new ItemStack(MIItems.BOTTLE_OF_BEES.get()));
        player.useItem(InteractionHand.MAIN_HAND);

        List<Bee> bees = level.entities().stream().filter(Bee.class::isInstance).map(Bee.class::cast).toList();
        assertTrue(bees.size() > 0 && bees.size() < 60, "bees: " + bees.size());
        long angry = bees.stream().filter(bee -> bee.getTarget() == player).count();
        // Fewer than half of the bees target the player, and every other bee targets nothing.
        assertTrue(angry < bees.size() / 2, "angry: " + angry);
        assertTrue(bees.stream().allMatch(bee -> bee.getTarget() == null || bee.getTarget() == player));
        assertEquals(player.m_20188_(), bees.get(0).m_20186_());
        // A 600-tick cooldown follows, and while it runs a second use returns PASS and adds no
        // bees.
        assertEquals(600, player.m_36335_().getRemaining(MIItems.BOTTLE_OF_BEES.get()));
        assertEquals(InteractionResult.PASS, player.useItem(InteractionHand.MAIN_HAND));
        assertEquals(bees.size(), level.entities().stream().filter(Bee.class::isInstance).count());
    }

    private static MobEffect onlyEffect(Player player) {
        assertEquals(1, player.m_21221_().size());
        return player.m_21221_().keySet().iterator().next();
    }

    @Test
    void cupOfEffectsSharesAnEffectWithTheLinkedPlayerUntilUsedUp() {
        // The cup is taken from the creative tab, whose copy carries an entityUUID tag, as
        // LoadTest also checks.
        ItemStack cup = MIItems.creativeTab.items().stream().filter(stack -> stack.m_41720_() == MIItems.CUP_OF_EFFECTS.get()).findFirst().orElseThrow();
        ServerPlayer player = player(level, cup);
        ServerPlayer friend = spawn(level, new ServerPlayer(level), 3, 64, 3);
        // A zombie cannot be linked, and a plain interaction leaves the stored UUID unchanged;
        // only a sneaking interaction stores the friend's UUID.
        assertEquals(InteractionResult.FAIL, player.interactOn(zombie(level, 2, 2), InteractionHand.MAIN_HAND));
        player.interactOn(friend, InteractionHand.MAIN_HAND);
        assertNotEquals(friend.m_20148_(), cup.m_41783_().m_128342_("entityUUID"));
        player.setShiftKeyDown(true);
        player.interactOn(friend, InteractionHand.MAIN_HAND);
        assertEquals(friend.m_20148_(), cup.m_41783_().m_128342_("entityUUID"));

        // The effect arrives 32 ticks after use: nothing at 31, then one beneficial effect shared
        // by both players, lasting from 500 to 999 ticks.
        player.useItem(InteractionHand.MAIN_HAND);
        tick(level, 31);
        assertTrue(player.m_21221_().isEmpty());
        tick(level, 1);
        MobEffect effect = onlyEffect(player);
        assertSame(effect, onlyEffect(friend));
        assertEquals(MobEffectCategory.BENEFICIAL, effect.m_19483_());
        int duration = player.m_21221_().get(effect).getDuration();
        assertTrue(duration >= 500 && duration < 1000, "duration " + duration);
        assertEquals(1, cup.m_41773_());
        tick(level, 1);
        // On the next tick the player's duration is one lower and the friend's two lower, so each
        // player holds a separate instance.
        assertEquals(List.of(duration - 1, duration - 2), List.of(player.m_21221_().get(effect).getDuration(), friend.m_21221_().get(effect).getDuration()));

        // With m_41721_ set to 5, a use after the effect is cleared gives nothing even after 32
        // ticks.
        cup.m_41721_(5);
        player.m_21195_(effect);
        tick(level, 25);
        player.useItem(InteractionHand.MAIN_HAND);
        tick(level, 32);
        assertTrue(player.m_21221_().isEmpty());

        // One tick from game time 23999 brings the cup's m_41773_ value back to 0.
        level.setGameTime(23999);
        tick(level, 1);
        assertEquals(0, cup.m_41773_());
    }

    @Test
    void lanternMakesOtherEntitiesInItsRadiusGlow() {
        ServerPlayer player = player(level, new ItemStack(MIItems.LANTERN_OF_REVEALING.get()));
        // The near zombie is 20 blocks away and the far one 40, so the glow radius lies between
        // them; the holder itself gets no glow.
        Mob near = zombie(level, 20, 0);
        Mob far = zombie(level, 40, 0);
        player.useItem(InteractionHand.MAIN_HAND);

        MobEffectInstance glowing = near.m_21221_().get(MobEffects.f_19619_);
        // Glowing lasts 200 ticks, the lantern's cooldown lasts 100, and its m_41773_ value
        // becomes 1.
        assertEquals(200, glowing.getDuration());
        assertTrue(far.m_21221_().isEmpty());
        assertTrue(player.m_21221_().isEmpty());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
        assertEquals(100, player.m_36335_().getRemaining(MIItems.LANTERN_OF_REVEALING.get()));
    }

    @Test
    void switchArrowFromABowSwapsShooterAndTarget() {
        ServerPlayer player = player(level, ItemStack.EMPTY);
        Mob zombie = zombie(level, 0.5, 6.5);
        AbstractArrow arrow = player.releaseBow(new ItemStack(MIItems.SWITCH_ARROW.get()));
        assertInstanceOf(SwitchArrow.class, arrow);
        assertEquals(AbstractArrow.Pickup.ALLOWED, arrow.f_36705_);

        // The zombie stands six blocks ahead at the default facing; within 3 ticks the arrow hits
        // and shooter and target swap blocks 0,64,0 and 0,64,6.
        tick(level, 3);
        assertTrue(arrow.isRemoved());
        assertEquals(new BlockPos(0, 64, 0), zombie.m_20183_());
        assertEquals(new BlockPos(0, 64, 6), player.m_20183_());
    }

    @Test
    void dispensedSwitchArrowFliesAlongTheFacingAndCanBePickedUp() {
        ItemStack stack = new ItemStack(MIItems.SWITCH_ARROW.get(), 2);
        // Dispensing east takes one of the two arrows; the arrow's motion is 1.1 along +x and its
        // m_20185_ starts at 1.2.
        DispenserBlock.dispense(level, new BlockPos(0, 64, 0), Direction.EAST, stack);
        assertEquals(1, stack.getCount());
        SwitchArrow arrow = (SwitchArrow) level.entities().get(0);
        assertEquals(new Vec3(1.1, 0, 0), arrow.m_20184_());
        assertEquals(1.2, arrow.m_20185_(), 1e-9);

        ServerPlayer player = player(level, ItemStack.EMPTY);
        // A dispensed arrow can be picked up: touching it puts the item in the player's slot 0 and
        // removes the entity.
        arrow.playerTouch(player);
        assertSame(MIItems.SWITCH_ARROW.get(), player.m_150109_().m_8020_(0).m_41720_());
        assertTrue(arrow.isRemoved());
    }

    private List<LightningBolt> bolts(Level level) {
        return level.entities().stream().filter(LightningBolt.class::isInstance).map(LightningBolt.class::cast).toList();
    }

    @Test
    void thunderSwordHitCallsLightningAtTheTargetAndRechargesOnItsTimers() {
        ItemStack sword = new ItemStack(MIItems.THUNDER_SWORD.get());
        ServerPlayer player = player(level, sword);
        // m_7836_ sets both thunder charges; crit is then cleared so this hit exercises only the
        // jumping charge.
        sword.m_41720_().m_7836_(sword, level, player);
        assertTrue(ThunderSword.getJumpingThunder(sword) && ThunderSword.getCritThunder(sword));
        ThunderSword.setCritThunder(sword, false);

        Mob zombie = zombie(level, 2.5, 2.5);
        Mob bystander = zombie(level, 4, 4);
        player.attack(zombie);
        // The single bolt strikes the target's block; the bystander at 4,4 drops to 15 while the
        // attacker keeps 20, and the jumping charge is spent.
        assertEquals(List.of(zombie.m_20183_()), bolts(level).stream().map(Entity::m_20183_).toList());
        assertEquals(List.of(15f, 20f), List.of(bystander.m_21223_(), player.m_21223_()));
        assertFalse(ThunderSword.getJumpingThunder(sword));

        // Charges return on game-time boundaries: one tick from 1198 leaves jumping spent and the
        // next restores it while crit stays spent; one tick from 5999 restores both.
        level.setGameTime(1198);
        tick(level, 1);
        assertFalse(ThunderSword.getJumpingThunder(sword));
        tick(level, 1);
        assertTrue(ThunderSword.getJumpingThunder(sword));
        assertFalse(ThunderSword.getCritThunder(sword));

        ThunderSword.setJumpingThunder(sword, false);
        level.setGameTime(5999);
        tick(level, 1);
        assertTrue(ThunderSword.getJumpingThunder(sword) && ThunderSword.getCritThunder(sword));
    }

    @Test
    void critThunderStrikesUpToTheMaximumAroundTheAttackerButNotTheAttacker() {
        ItemStack sword = new ItemStack(MIItems.THUNDER_SWORD.get());
        ServerPlayer player = player(level, sword);
        ThunderSword.setCritThunder(sword, true);
        // Four zombies stand three blocks from the player and one far off at 20,20; a crit hit
        // calls exactly three bolts, all on near zombies and none on the attacker.
        List<Mob> zombies = List.of(zombie(level, 3, 0), zombie(level, 0, 3), zombie(level, -3, 0), zombie(level, 0, -3));
        zombie(level, 20, 20);

        player.attack(zombies.get(0));
        List<BlockPos> struck = bolts(level).stream().map(Entity::m_20183_).toList();
        assertEquals(3, struck.size());
        assertTrue(zombies.stream().map(Entity::m_20183_).toList().containsAll(struck));
        // Every struck zombie other than the one attacked has lost health.
        assertTrue(zombies.stream().skip(1).filter(zombie -> struck.contains(zombie.m_20183_())).allMatch(zombie -> zombie.m_21223_() < 20));
        assertEquals(20f, player.m_21223_());
        assertFalse(ThunderSword.getCritThunder(sword));

        // With the crit charge spent, a second attack adds no bolts and the total stays at three.
        player.attack(zombies.get(0));
        assertEquals(3, bolts(level).size());
    }
}
