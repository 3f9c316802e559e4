/*
 * JUnit tests that drive the dimensional chalk and its gate entity through a simulated server
 * level, players and ticks, then check positions, chat message keys, stack data and the gate's
 * timers. Each test gets a fresh ServerLevel from the field, builds chalk with chalk() and gives
 * it to a player from the inherited helpers, while gates() and lastMessage() read the outcome.
 * Later tests cover saving and loading, rebuilding the gate on a client from its spawn packet, and
 * the renderers that ClientEvents registers.
 */
package com.tormenia.mysticalitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tormenia.mysticalitems.entity.DimensionalChalkGateEntity;
import com.tormenia.mysticalitems.entity.MIEntity;
import com.tormenia.mysticalitems.entity.entities.arrow.SwitchArrow;
import com.tormenia.mysticalitems.items.DimensionalChalkItem;
import com.tormenia.mysticalitems.items.MIItems;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.core.controller.AnimationController;

import standin.Launcher;

class ChalkGateTest extends ModTest {
    private final ServerLevel level = new ServerLevel(1);

    /**
     * Every chalk made here aims at block 30,70,40, so the teleport and save assertions compare
     * against that block; available decides whether the first use may open a gate.
     */
    private static ItemStack chalk(boolean available) {
        ItemStack chalk = new ItemStack(MIItems.DIMENSIONAL_CHALK.get());
        DimensionalChalkItem.setGateAvailable(chalk, available);
        DimensionalChalkItem.setGateTargetPosition(chalk, new BlockPos(30, 70, 40));
        return chalk;
    }

    private List<DimensionalChalkGateEntity> gates() {
        return level.entities().stream().filter(DimensionalChalkGateEntity.class::isInstance).map(DimensionalChalkGateEntity.class::cast).toList();
    }

    private static String lastMessage(Player player) {
        // Throws if the player has received no message yet, so call it only after an action that
        // is expected to send one.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void sneakUsingTheChalkOnABlockMarksTheBlockAbove() {
        ItemStack chalk = chalk(true);
        ServerPlayer player = player(level, chalk);
        player.setShiftKeyDown(true);
        // Sneak-using on a block at y=63 stores y=64, the block above the one clicked, and the
        // message is the key followed directly by the coordinates separated by spaces.
        player.useOn(new BlockPos(3, 63, -4), InteractionHand.MAIN_HAND);
        assertEquals(new BlockPos(3, 64, -4), DimensionalChalkItem.getGateTargetPosition(chalk));
        assertEquals("entity.gate.position3 64 -4", lastMessage(player));
    }

    @Test
    void usingTheChalkOpensAGateAheadOfThePlayerOnce() {
        ItemStack chalk = chalk(true);
        ServerPlayer player = player(level, chalk);
        // With the rotation at -90 the gate opens at x 5.5, the centre of the block five blocks
        // along +x from a player standing in block 0,64,0.
        player.setRot(-90, 0);
        player.useItem(InteractionHand.MAIN_HAND);

        DimensionalChalkGateEntity gate = gates().get(0);
        assertEquals(List.of(5.5, 64.0, 0.5, -90f), List.of(gate.m_20185_(), gate.m_20186_(), gate.m_20189_(), gate.m_146908_()));
        // The angle is 180 for a rotation of -90 here and 90 for the default rotation in the save
        // test, so both cases fit 90 minus the rotation.
        assertEquals(180f, gate.getGateAngle());
        assertSame(player, gate.getPlayerOwner());
        assertEquals(new BlockPos(30, 70, 40), gate.getTargetBlockPos());
        // 200 is the gate's starting timer; the tick counts in the teleport test add up against
        // it.
        assertEquals(200, gate.getGateTimer());
        assertEquals(1, chalk.m_41773_());
        assertFalse(DimensionalChalkItem.getGateAvailable(chalk));

        // A second use while the chalk is marked unavailable only sends the availability key and
        // adds no second gate.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("entity.gate.available", lastMessage(player));
        assertEquals(1, gates().size());
    }

    @Test
    void aGateNeedsTwoBlocksOfAir() {
        ServerPlayer player = player(level, chalk(true));
        // At the default facing the gate needs blocks 0,64,5 and 0,65,5; stone in the upper one
        // leaves no room, so no gate spawns.
        level.setBlock(new BlockPos(0, 65, 5), Blocks.STONE);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("entitiy.gate.no_available_spaces", lastMessage(player));
        assertTrue(gates().isEmpty());
    }

    @Test
    void chalkBecomesAvailableOnlyOnCooldownTicks() {
        ItemStack chalk = chalk(false);
        player(level, chalk);
        // One tick from game time 98 leaves the chalk unavailable and the next one restores it, so
        // availability returns only on particular game times and not after a fixed delay from use.
        level.setGameTime(98);
        tick(level, 1);
        assertFalse(DimensionalChalkItem.getGateAvailable(chalk));
        tick(level, 1);
        assertTrue(DimensionalChalkItem.getGateAvailable(chalk));
    }

    @Test
    void theGateTeleportsAfterSpawningAndGivesTheChalkBackWhenItCloses() throws Exception {
        // A huge cooldown keeps the periodic check from restoring availability, so the final
        // assertions can only see the chalk being handed back when the gate closes.
        setConfig("dimensional_chalk_cooldown", 1000000);
        ItemStack chalk = chalk(true);
        ServerPlayer owner = player(level, chalk);
        owner.useItem(InteractionHand.MAIN_HAND);
        DimensionalChalkGateEntity gate = gates().get(0);
        ServerPlayer traveller = spawn(level, new ServerPlayer(level), 0, 64, 4);
        // The owner's inventory is rearranged so the chalk sits in slot 1 behind an unbreakable
        // item; the gate must still find it when it closes.
        ItemStack tool = new ItemStack(Items.f_42403_);
        tool.m_41784_().m_128379_("Unbreakable", true);
        owner.m_150109_().items.set(0, tool);
        owner.m_150109_().items.set(1, chalk);

        // After 40 ticks the gate still reports spawning and refuses the interaction; after 41 it
        // teleports, so the spawning phase ends between those two ticks.
        tick(level, 40);
        assertEquals(InteractionResult.FAIL, traveller.interactOn(gate, InteractionHand.MAIN_HAND));
        assertEquals("entity.gate.spawning", lastMessage(traveller));
        tick(level, 1);
        assertEquals(InteractionResult.SUCCESS, traveller.interactOn(gate, InteractionHand.MAIN_HAND));
        // The traveller lands at the centre of the stored target block 30,70,40, so only x and z
        // carry the .5 offset.
        assertEquals(List.of(30.5, 70.0, 40.5), List.of(traveller.m_20185_(), traveller.m_20186_(), traveller.m_20189_()));

        // 41 + 159 = 200 ticks, matching the starting timer, leaves the remove animation off; tick
        // 201 turns it on.
        tick(level, 159);
        assertFalse(gate.getPlayRemoveAnimation());
        tick(level, 1);
        assertTrue(gate.getPlayRemoveAnimation());
        // The gate stays for 12 more ticks (213 in total) and is gone at 214, and only on removal
        // does the chalk become available again.
        tick(level, 12);
        assertFalse(gate.isRemoved());
        assertFalse(DimensionalChalkItem.getGateAvailable(chalk));
        tick(level, 1);
        assertTrue(gate.isRemoved());
        assertTrue(DimensionalChalkItem.getGateAvailable(chalk));
    }

    @Test
    void aClosingGateTellsAnOwnerWithoutChalk() {
        ServerPlayer owner = player(level, chalk(true));
        owner.useItem(InteractionHand.MAIN_HAND);
        owner.m_150109_().items.set(0, ItemStack.EMPTY);
        // 215 ticks passes the 214 at which the gate closes in the teleport test; with slot 0
        // emptied the owner holds no chalk, so it gets this literal text instead of a key.
        tick(level, 215);
        assertEquals("No dimensional chalk in inventory", lastMessage(owner));
    }

    @Test
    void theGateSavesAndLoadsItsState() {
        ServerPlayer owner = player(level, chalk(true));
        owner.useItem(InteractionHand.MAIN_HAND);
        DimensionalChalkGateEntity gate = gates().get(0);
        gate.setRemoveTimer(4);
        gate.setPlayRemoveAnimation(true);

        // The copy is built with m_20615_ on the registered type and filled only from save(), so
        // every value checked below must survive the saved data.
        DimensionalChalkGateEntity loaded = MIEntity.CHALK_GATE.get().m_20615_(level);
        loaded.load(gate.save());
        // 90 is the gate angle for the default rotation; both animation flags read true, the spawn
        // flag from the fresh gate and the remove flag set above.
        assertEquals(List.of(200, 4, 90f, new BlockPos(0, 64, 0), new BlockPos(30, 70, 40), true, true),
                List.of(loaded.getGateTimer(), loaded.getRemoveTimer(), loaded.getGateAngle(), loaded.getPlayerBlockPos(), loaded.getTargetBlockPos(),
                        loaded.getPlaySpawnAnimation(), loaded.getPlayRemoveAnimation()));
        assertSame(owner, loaded.getPlayerOwner());

        // In a new level the owner cannot be found, yet the loaded gate still removes itself
        // within 205 ticks.
        ServerLevel reloaded = new ServerLevel(1);
        DimensionalChalkGateEntity ownerless = MIEntity.CHALK_GATE.get().m_20615_(reloaded);
        ownerless.load(gate.save());
        reloaded.m_7967_(ownerless);
        tick(reloaded, 205);
        assertTrue(ownerless.isRemoved());
    }

    @Test
    void aClientRecreatesTheGateOnlyForAKnownOwner() {
        ServerPlayer owner = player(level, chalk(true));
        owner.useItem(InteractionHand.MAIN_HAND);
        // The owner reaches the client only through this packet, matched by entity id, which is
        // why clientOwner is given the owner's id before the gate is handled.
        ClientboundAddEntityPacket packet = (ClientboundAddEntityPacket) gates().get(0).m_5654_();

        ClientLevel client = new ClientLevel(1);
        Player clientOwner = spawn(client, new Player(client), 0.5, 64, 0.5);
        clientOwner.setId(owner.m_19879_());
        Entity gate = client.handleAddEntity(packet);
        assertSame(clientOwner, ((DimensionalChalkGateEntity) gate).getPlayerOwner());
        assertTrue(client.entities().contains(gate));

        ClientLevel stranger = new ClientLevel(1);
        // A client with no entity of that id gets a gate that is removed at once and never added
        // to its level.
        assertTrue(stranger.handleAddEntity(packet).isRemoved());
        assertTrue(stranger.entities().isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    void theGateRendererPlaysSpawnThenIdleAndThenRemove() {
        ServerPlayer owner = player(level, chalk(true));
        owner.useItem(InteractionHand.MAIN_HAND);
        DimensionalChalkGateEntity gate = gates().get(0);
        EntityRenderer<DimensionalChalkGateEntity> renderer = (EntityRenderer<DimensionalChalkGateEntity>) Launcher.RENDERERS.get(MIEntity.CHALK_GATE.get());
        // The controller named "controller" comes from GeckoLib's animation data keyed by the
        // gate's id; rendering is what sets its current animation.
        AnimationController<?> controller = gate.getFactory().getOrCreateAnimationData(gate.m_19879_()).getAnimationControllers().get("controller");

        renderer.render(gate);
        // A gate that is not being removed queues spawn, then idle; once the remove flag is set, a
        // render switches to the remove animation alone.
        assertEquals(List.of("chalk_gate.spawn", "chalk_gate.idle"), controller.getCurrentAnimation().names);
        gate.setPlayRemoveAnimation(true);
        renderer.render(gate);
        assertEquals(List.of("chalk_gate.remove"), controller.getCurrentAnimation().names);
        assertEquals(MysticalItems.prefix("textures/entity/dimensionalgate.png"), renderer.m_5478_(gate));
    }

    @SuppressWarnings("unchecked")
    @Test
    void theClientRegistersTheArrowRendererWithItsTexture() {
        EntityRenderer<SwitchArrow> renderer = (EntityRenderer<SwitchArrow>) Launcher.RENDERERS.get(MIEntity.SWITCH_ARROW.get());
        SwitchArrow arrow = new SwitchArrow(0, 64, 0, level);
        renderer.render(arrow);
        assertEquals(MysticalItems.prefix("textures/entity/projectile/switch_arrow.png"), renderer.m_5478_(arrow));
        // Exactly two renderers are registered, the gate's and the arrow's, both from
        // ClientEvents.
        assertEquals(2, Launcher.RENDERERS.size());
    }
}
