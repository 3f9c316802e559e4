package com.tormenia.mysticalitems.entity.entities.arrow;

import com.mojang.logging.LogUtils;
import com.tormenia.mysticalitems.entity.MIEntity;
import com.tormenia.mysticalitems.items.MIItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.PlayMessages;

import org.slf4j.Logger;

// Arrow that swaps the positions of its shooter and the entity it hits
public class SwitchArrow extends AbstractArrow {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Takes the entity type explicitly; the packet constructor below delegates here.
     */
    public SwitchArrow(EntityType<? extends SwitchArrow> arrowEntityType, Level world) {
        super(arrowEntityType, world);
    }

    /**
     * The type is always the registered SWITCH_ARROW, whatever shooter is passed.
     */
    public SwitchArrow(Level worldIn, LivingEntity shooter) {
        super(MIEntity.SWITCH_ARROW.get(), shooter, worldIn);
    }

    public SwitchArrow(double x, double y, double z, Level worldIn) {
        super(MIEntity.SWITCH_ARROW.get(), x, y, z, worldIn);
    }

    // Used when the entity is spawned from a network packet
    public SwitchArrow(PlayMessages.SpawnEntity packet, Level worldIn) {
        // Packet contents are not read here; the arrow is built from the level alone.
        this(MIEntity.SWITCH_ARROW.get(), worldIn);
    }

    /**
     * Both positions and rotations are read before either entity moves, so each lands where the
     * other stood at impact; moving one first would send both to the same spot.
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // The base hit handling above has already run, so a non-living owner still gets a normal
        // arrow hit, just no swap.
        if (!(this.m_37282_() instanceof LivingEntity)) {
            return;
        }
        // First we get the entity the arrow hits
        Entity entity = result.m_82443_();
        // Then we get the shooter
        Entity shooter = this.m_37282_();
        // Position of the hit entity
        BlockPos entityPos = entity.m_20183_();
        // Position of the shooter
        BlockPos shooterPos = shooter.m_20183_();
        // Get the Yaw of the entity hit
        float entityYaw = entity.m_146908_();
        // Get the Pitch of the entity hit
        float entityPitch = entity.m_146909_();
        // Mark the shooter so its movement is synced
        shooter.f_19864_ = true;

        // Move the hit entity to the shooter's position, keeping its own rotation
        entity.m_20035_(shooterPos, entityYaw, entityPitch);
        // Teleport the shooter to the hit entity's position
        shooter.m_6021_(entityPos.m_123341_(), entityPos.m_123342_(), entityPos.m_123343_());
    }

    @Override
    protected ItemStack m_7941_() {
        // A fresh single stack is returned on every call.
        return new ItemStack(MIItems.SWITCH_ARROW.get());
    }
}
