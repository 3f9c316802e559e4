/*
 * Forge-bus handlers change combat outcomes when a player has a Curios ring equipped or holds a
 * ThunderSword. preventDeath cancels a fatal hit on a ring wearer. dropExtraLoot may spawn
 * single-item copies of a mob's drops. causeStun applies a stun whose duration scales with the
 * damage dealt. thunderSwordCrit spends a flag stored on the sword to strike nearby entities. The
 * handlers keep no shared fields and read only config values and item state.
 */
package com.tormenia.mysticalitems.events;

import com.mojang.logging.LogUtils;
import com.tormenia.mysticalitems.config.MysticalItemsConfig;
import com.tormenia.mysticalitems.effect.MIEffects;
import com.tormenia.mysticalitems.items.MIItems;
import com.tormenia.mysticalitems.items.ThunderSword;

import java.util.Collection;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "mysticalitems", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void preventDeath(LivingDamageEvent event) {
        // Only players are protected, and the pattern binding gives the player to the checks
        // below.
        if (!(event.getEntity() instanceof Player playerEntity)) {
            return;
        }
        if (event.getEntity().f_19853_.f_46443_) {
            return;
        }
        // The lookup runs again at the next use, because only a hit that would kill the player
        // needs the ring stack itself.
        if (!CuriosApi.getCuriosHelper().findEquippedCurio(MIItems.NINE_LIVES_RING.get(), playerEntity).isPresent()) {
            return;
        }
        // A hit counts as fatal when m_21223_() minus the amount is zero or below. For example, 4
        // minus 6 gives -2, so the ring loses one point through m_41622_ and m_21153_(20.0F) is
        // applied.
        if ((playerEntity.m_21223_() - event.getAmount() <= 0)) {
            // we ignore it and instead heal them
            ItemStack nineLivesRing = CuriosApi.getCuriosHelper().findEquippedCurio(MIItems.NINE_LIVES_RING.get(), playerEntity).get().getRight();
            nineLivesRing.m_41622_(1, playerEntity, e -> {});

            playerEntity.m_21153_(20.0F);
            // Cancelling the event stops the original damage from being applied after the player
            // has been restored.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void dropExtraLoot(LivingDropsEvent event) {
        if (event.getEntity().f_19853_.f_46443_) {
            return;
        }

        // Player deaths never get extra loot, even when a player dealt the killing blow.
        if (event.getEntity() instanceof Player) {
            return;
        }


        DamageSource damager = event.getSource();
        // Extra loot applies only when the damage source's m_7639_() is a player.
        if (!(damager.m_7639_() instanceof Player playerEntity)) {
            return;
        }

        // Unlike the other handlers, this check looks the ring up by item through findFirstCurio.
        if (CuriosApi.getCuriosHelper().findFirstCurio(playerEntity, MIItems.LOOT_RING.get().m_5456_()).isPresent()) {
            Entity mob = event.getEntity();
            Collection<ItemEntity> drops = event.getDrops();
            if (drops.size() == 0) {
                return;
            }
            // A roll at or below LOOT_RING_CHANCE_TO_LOOT lets the bonus through. With a setting
            // of 30, a roll of 30 passes and 31 stops.
            int chance = playerEntity.m_217043_().m_216339_(0, 100);
            if (chance > MysticalItemsConfig.LOOT_RING_CHANCE_TO_LOOT.get()) {
                return;
            }
            // Each drop then rolls again on its own against LOOT_RING_CHANCE_LOOT_TO_DOUBLE.
            for (ItemEntity drop : drops) {
                chance = playerEntity.m_217043_().m_216339_(0, 100);
                if (chance > MysticalItemsConfig.LOOT_RING_CHANCE_LOOT_TO_DOUBLE.get()) {
                    continue;
                }
                // The copy is a new stack of count 1 built from m_41720_(). A drop of 5 items
                // therefore adds one more item, and no tag data from the original stack is carried
                // over.
                ItemEntity extraDrop = new ItemEntity(playerEntity.f_19853_, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), new ItemStack(drop.m_32055_().m_41720_(), 1));
                playerEntity.f_19853_.m_7967_(extraDrop);
            }
        }
    }

    @SubscribeEvent
    public static void causeStun(LivingDamageEvent event) {
        // Make sure not running on client side
        if (event.getEntity().f_19853_.f_46443_) {
            return;
        }

        // make sure the damage is caused by player
        DamageSource damager = event.getSource();
        if (!(damager.m_7639_() instanceof Player playerEntity)) {
            return;
        }

        // Check for the curio
        if (CuriosApi.getCuriosHelper().findEquippedCurio(MIItems.STUN_RING.get(), playerEntity).isPresent()) {

            LivingEntity damaged = event.getEntity();

            // The cast truncates, so 3.7 damage counts as 3 and anything under 1 gives a
            // zero-length stun.
            int damage = (int) event.getAmount();
            // Duration is the truncated damage times STUN_RING_AMPLIFIER, at amplifier 1. For
            // example, 3 damage with a setting of 20 gives 60.
            MobEffectInstance stun = new MobEffectInstance(MIEffects.STUN.get(),
                    (damage * MysticalItemsConfig.STUN_RING_AMPLIFIER.get()), 1, false, true, true);

            int chance = playerEntity.m_217043_().m_216339_(0, 100);

            if (chance > 100) {
                return;
            }
            // A target that wears the immunity ring is never stunned, even though the effect has
            // already been built.
            if (CuriosApi.getCuriosHelper().findEquippedCurio(MIItems.IMMUNITY_RING.get(), event.getEntity()).isPresent()) {
                return;
            }
            damaged.m_7292_(stun);
        }
    }


    @SubscribeEvent
    public static void thunderSwordCrit(CriticalHitEvent event) {
        if (!(event.getEntity().m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ThunderSword)) {
            return;
        }
        if (event.getEntity().f_19853_ instanceof ClientLevel) {
            return;
        }
        ItemStack stack = event.getEntity().m_21120_(InteractionHand.MAIN_HAND);
        if (!ThunderSword.getCritThunder(stack)) {
            return;
        }
        ServerLevel worldServer = (ServerLevel) event.getEntity().f_19853_;
        List<LivingEntity> attackList = worldServer.m_45976_(LivingEntity.class,
                (event.getEntity().m_20191_().m_82400_(MysticalItemsConfig.THUNDER_SWORD_JUMPING_THUNDER_RADIUS.get())));
        // The attacker is inside its own search box, so it is taken out of the target list.
        if (attackList.contains(event.getEntity())) {
            attackList.remove(attackList.indexOf(event.getEntity()));
        }

        // Extra targets are dropped from the end of the list. With 8 found and a maximum of 5,
        // indexes 5 to 7 are cleared.
        if (attackList.size() > MysticalItemsConfig.THUNDER_SWORD_JUMPING_THUNDER_MAX_ENTITIES_TO_DAMAGE.get()) {
            attackList.subList(MysticalItemsConfig.THUNDER_SWORD_JUMPING_THUNDER_MAX_ENTITIES_TO_DAMAGE.get(), attackList.size()).clear();
        }
        for (LivingEntity target : attackList) {
            LightningBolt bolt = EntityType.f_20465_.m_20615_(worldServer);
            // The bolt itself does no damage, so the only damage comes from the loop below.
            bolt.setDamage(0);
            BlockPos targetPos = target.m_20183_();
            bolt.m_6034_(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_());
            worldServer.m_7967_(bolt);
            // The bolt strikes only when it ticks, so the entities in its reach are found here.
            List<Entity> lightningAttackList = worldServer.m_45933_(bolt, bolt.m_20191_().m_82400_(3));
            if (lightningAttackList.contains(event.getEntity())) {
                lightningAttackList.remove(lightningAttackList.indexOf(event.getEntity()));
            }
            for (Entity entity : lightningAttackList) {
                // Comparing m_20148_() values skips the attacker even when the indexOf removal
                // missed it.
                if (!entity.m_20148_().equals(event.getEntity().m_20148_())) {
                    // Each entity gets its own random amount between 2 and
                    // THUNDER_SWORD_JUMPING_THUNDER_MAX_DAMAGE. An entity inside two bolts' areas
                    // is hit twice.
                    int damage = worldServer.f_46441_.m_216339_(2, MysticalItemsConfig.THUNDER_SWORD_JUMPING_THUNDER_MAX_DAMAGE.get());
                    entity.m_6469_(DamageSource.f_19306_, damage);
                }
            }
        }
        ThunderSword.setCritThunder(stack, false);
    }





}
