/*
 * Implements a timed two-block gate that a player opens with dimensional chalk. The player
 * constructor places it five blocks ahead, records the target and arms the gate timer from config.
 * All state lives in synced entity data, so clients can animate it, and it is saved to NBT and
 * read back by key. Each tick on an instance holding a chalk stack counts the gate timer down,
 * then runs a removal countdown. That countdown ends by re-enabling a chalk stack in the owner's
 * inventory and discarding the gate. Clicking the gate once its opening lockout is over teleports
 * the player to the target.
 */
package com.tormenia.mysticalitems.entity;

import com.mojang.logging.LogUtils;
import com.tormenia.mysticalitems.config.MysticalItemsConfig;
import com.tormenia.mysticalitems.items.MIItems;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

import org.slf4j.Logger;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class DimensionalChalkGateEntity extends Projectile implements IEntityAdditionalSpawnData, IAnimatable, IAnimationTickable {

    // Data Accessors
    private static final EntityDataAccessor<BlockPos> PLAYERPOSITION = SynchedEntityData.m_135353_(DimensionalChalkGateEntity.class, EntityDataSerializers.f_135038_);
    /**
     * defineId hands out ids for this class in declaration order, so this order must be the same
     * on client and server; these values ride in the synced data, which is how clients see timers,
     * angle and flags.
     */
    private static final EntityDataAccessor<BlockPos> TARGETPOSITION = SynchedEntityData.m_135353_(DimensionalChalkGateEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Integer> GATETIMER = SynchedEntityData.m_135353_(DimensionalChalkGateEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> REMOVETIMER = SynchedEntityData.m_135353_(DimensionalChalkGateEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Float> GATEANGLE = SynchedEntityData.m_135353_(DimensionalChalkGateEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> SPAWNBOOL = SynchedEntityData.m_135353_(DimensionalChalkGateEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> REMOVEBOOL = SynchedEntityData.m_135353_(DimensionalChalkGateEntity.class, EntityDataSerializers.f_135035_);


    private AnimationFactory factory = new AnimationFactory(this);
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The chalk that opened this gate. A gate loaded from disk gets a plain chalk stack; one made
     * on the client has none, and its tick does nothing.
     */
    private ItemStack chalkStack;

    /**
     * Only updateOwnerInfo writes this, and that is only ever called with null.
     */
    public DimensionalChalkGateEntity dimensionalGateEntity;

    private DimensionalChalkGateEntity(EntityType<? extends DimensionalChalkGateEntity> pEntityType, Level pLevel, boolean junk) {
        super(pEntityType, pLevel);
        this.f_19811_ = true;
    }


    /**
     * The registered type's factory uses this, both for gates loaded from disk and for client
     * copies; chalkStack stays null until m_7378_ fills it for loaded gates.
     */
    public DimensionalChalkGateEntity(EntityType<? extends DimensionalChalkGateEntity> pEntityType, Level pLevel) {
        this(pEntityType, pLevel, false);
    }

    public DimensionalChalkGateEntity(Player pPlayer, BlockPos targetPos, Level pLevel, ItemStack stack) {
        this(MIEntity.CHALK_GATE.get(), pLevel);
        // Makes the player the owner, which getPlayerOwner, the spawn packet and
        // findChalkWithGateTag all rely on.
        this.m_5602_(pPlayer);

        chalkStack = stack;
        float pitch = pPlayer.m_146909_();
        float yaw = pPlayer.m_146908_();

        this.setPlayerBlockPos(pPlayer.m_20183_());
        this.setTargetBlockPos(targetPos);
        this.setPlaySpawnAnimation(true);
        // m_6096_ measures its opening lockout against this same configured value.
        this.setGateTimer(MysticalItemsConfig.DIMENSIONAL_CHALK_GATE_TIMER.get());

        Direction dir = pPlayer.m_6350_();

        BlockPos position = pPlayer.m_20183_();
        // Five blocks ahead along the player's facing: facing EAST from (10, 64, 10) gives (15,
        // 64, 10).
        position = position.m_5484_(dir, 5);
        this.setGateAngle(dir);

            // If the spot is blocked, checkForClearArea has already told the player and discarded
            // the gate.
            if (checkForClearArea(position, pLevel, pPlayer))
                this.m_20035_(position, yaw, pitch);

    }



    @Override
    public void m_142036_() {
        this.updateOwnerInfo(null);
    }

    /**
     * GeckoLib asks this each time it animates: spawn then idle while only the spawn flag is set,
     * the looping remove clip once the remove flag is set (it wins over spawn), and no new clip
     * when neither is set.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.getPlaySpawnAnimation() && !this.getPlayRemoveAnimation()) {
            event.getController().setAnimation(new AnimationBuilder().
                    addAnimation("chalk_gate.spawn", false)
                    .addAnimation("chalk_gate.idle"));

        }

        if (this.getPlayRemoveAnimation()){
            event.getController().setAnimation(new AnimationBuilder().
                    addAnimation("chalk_gate.remove", true));
        }


        return PlayState.CONTINUE;
    }

    @Override
    public void m_8119_() {

        if (this.chalkStack == null){
            return;
        }

        // With gate timer T and the default remove timer of 13: after T ticks the gate timer is 0,
        // the next tick starts the remove animation, and 13 ticks later the remove timer reads 0,
        // so the chalk is re-enabled and the gate discarded.
        if (this.getGateTimer() <= 0) {

            this.setPlayRemoveAnimation(true);

            if (this.getRemoveTimer() <= 0){
                findChalkWithGateTag(this.getPlayerOwner());
                // Discarding only marks the gate removed; the rest of this tick still runs.
                this.m_146870_();
                this.setGateTimer(100);
            }

            this.setRemoveTimer(this.getRemoveTimer() - 1);

        }

        // Runs every tick, so during removal the gate timer keeps falling below zero and the
        // branch above stays taken.
        this.setGateTimer(this.getGateTimer() - 1);

    }

    /**
     * Reports to the player if no stack equal to the stored chalk is found. Otherwise it sets
     * "gateAvailability" back to true on the first tagged chalk stack where it was false, and only
     * that one.
     */
    public void findChalkWithGateTag(Player player){
        // A null player reaches here when the owner is not a player or is offline; there is no
        // inventory to search then.
        if (player == null){
            return;
        }
        if (!player.m_150109_().m_36063_(chalkStack)){
            player.m_213846_(Component.m_237113_("No dimensional chalk in inventory"));
            return;
        }

        for (int i = 0; i < player.m_150109_().m_6643_(); i++){
            if (player.m_150109_().m_8020_(i).m_41782_() && player.m_150109_().m_8020_(i).m_41720_() == chalkStack.m_41720_()) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                CompoundTag tag = stack.m_41783_();
                // A missing "gateAvailability" key reads as false, so a tagged chalk without the
                // key also gets it; the tag is changed in place on the slot's stack.
                if (tag != null && !tag.m_128471_("gateAvailability")) {
                    tag.m_128379_("gateAvailability", true);
                    return;
                }
            }
        }
    }

    public int tickTimer(){
        return this.f_19797_;
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        LOGGER.info("hit " + pResult.m_82443_());
        if (pResult.m_82443_() instanceof Player player){
            player.m_20035_(this.getTargetBlockPos(), 0f, 0f);
        }
        super.m_5790_(pResult);
    }

    /**
     * Returning true, with the 1.0F from m_6143_, lets players aim at the gate so their clicks
     * reach m_6096_.
     */
    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public float m_6143_() {
        return 1.0F;
    }

    @Override
    public InteractionResult m_6096_(Player pPlayer, InteractionHand pHand) {
        // The config value is read on every click: with a start of 200, clicks fail until the
        // timer drops to 159, 41 ticks after spawning. After that the player lands at the target's
        // x and z plus 0.5.
        if (this.getGateTimer() >= MysticalItemsConfig.DIMENSIONAL_CHALK_GATE_TIMER.get() - 40){
            pPlayer.m_213846_(Component.m_237115_("entity.gate.spawning"));
            return InteractionResult.FAIL;
        } else {
            pPlayer.m_6021_(this.getTargetBlockPos().m_123341_() + .5, this.getTargetBlockPos().m_123342_(), this.getTargetBlockPos().m_123343_() + .5);
            return InteractionResult.SUCCESS;
        }
    }

    public boolean checkForClearArea(BlockPos pos, Level level, Player player){
        // Both pos and the block above it (m_7494_) must match Blocks.f_50016_, the two blocks the
        // two-tall gate fills; on failure the gate is also discarded.
        if (level.m_8055_(pos).m_60713_(Blocks.f_50016_) && level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50016_)){
            return true;
        } else {
            player.m_213846_(Component.m_237115_("entitiy.gate.no_available_spaces"));
            this.m_146870_();
            return false;
        }

    }

    public void setGateAngle(Direction dir){
        // Only the four horizontal directions set an angle; any other leaves it as it was, 0 by
        // default.
        if (dir == Direction.NORTH){
            this.setGateAngle(-90.0f);
        }

        if (dir == Direction.EAST){
            this.setGateAngle(180.0f);
        }

        if (dir == Direction.SOUTH){
            this.setGateAngle(90.0f);
        }

        if (dir == Direction.WEST){
            this.setGateAngle(0.0f);
        }
    }


    public void setPlaySpawnAnimation(Boolean playSpawnAnimation){
        // Every accessor below goes through the synced data (f_19804_), so values set on the
        // server reach client copies, where predicate reads the two flags.
        this.f_19804_.m_135381_(SPAWNBOOL, playSpawnAnimation);
    }

    public boolean getPlaySpawnAnimation(){
        return this.f_19804_.m_135370_(SPAWNBOOL);
    }

    public void setPlayRemoveAnimation(Boolean playRemoveAnimation){
        this.f_19804_.m_135381_(REMOVEBOOL, playRemoveAnimation);
    }

    public boolean getPlayRemoveAnimation(){
        return this.f_19804_.m_135370_(REMOVEBOOL);
    }

    public void setPlayerBlockPos(BlockPos playerBlockPos){
        this.f_19804_.m_135381_(PLAYERPOSITION, playerBlockPos);
    }

    public BlockPos getPlayerBlockPos(){
        return this.f_19804_.m_135370_(PLAYERPOSITION);
    }

    public void setTargetBlockPos(BlockPos targetBlockPos){
        this.f_19804_.m_135381_(TARGETPOSITION, targetBlockPos);
    }

    public BlockPos getTargetBlockPos(){
        return this.f_19804_.m_135370_(TARGETPOSITION);
    }

    public void setGateTimer(int time){
        this.f_19804_.m_135381_(GATETIMER, time);
    }

    public int getGateTimer(){
        return this.f_19804_.m_135370_(GATETIMER);
    }

    public void setRemoveTimer(int time){
        this.f_19804_.m_135381_(REMOVETIMER, time);
    }

    public int getRemoveTimer(){
        return this.f_19804_.m_135370_(REMOVETIMER);
    }

    public void setGateAngle(float angle){
        this.f_19804_.m_135381_(GATEANGLE, angle);
    }

    public float getGateAngle(){
        return this.f_19804_.m_135370_(GATEANGLE);
    }



    private void updateOwnerInfo(@Nullable DimensionalChalkGateEntity dimensionalgate) {
        Player player = this.getPlayerOwner();

        // With an owner that is not a player, the field is left unchanged.
        if (player != null) {
            this.dimensionalGateEntity = dimensionalgate;
        }

    }


    /**
     * Null when there is no owner or it is not a player; findChalkWithGateTag and writeSpawnData
     * then do nothing.
     */
    @Nullable
    public Player getPlayerOwner() {
        return this.m_37282_() instanceof Player player ? player : null;
    }

    @Override
    public Packet<?> m_5654_() {
        Entity entity = this.m_37282_();
        // The packet data carries the owner's entity id, or this gate's own id when there is no
        // owner; m_141965_ reads it back through m_131509_ for its log.
        return new ClientboundAddEntityPacket(this, entity == null ? this.m_19879_() : entity.m_19879_());
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket pPacket) {
        super.m_141965_(pPacket);
        // On the client, a gate whose owner did not resolve to a player after the base handling is
        // logged with that id and killed.
        if (this.getPlayerOwner() == null) {
            int i = pPacket.m_131509_();
            LOGGER.error("Failed to recreate dimensional gate  on client. {} (id: {}) is not a valid owner.", this.f_19853_.m_6815_(i), i);
            this.m_6074_();
        }

    }

    @Override
    @Nonnull
    public EntityType<?> m_6095_() {
        return MIEntity.CHALK_GATE.get();
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(TARGETPOSITION, BlockPos.f_121853_);
        this.m_20088_().m_135372_(PLAYERPOSITION, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GATETIMER, 0);
        // The remove timer's default of 13 sets how many ticks the removal phase lasts; the gate
        // timer's 0 means an expired gate.
        this.m_20088_().m_135372_(REMOVETIMER, 13);
        this.m_20088_().m_135372_(SPAWNBOOL, false);
        this.m_20088_().m_135372_(REMOVEBOOL, false);
        this.m_20088_().m_135372_(GATEANGLE, 0.0f);
    }

    @Override
    public void m_7380_(CompoundTag tag) {

        // Each position is stored as three separate ints; the chalk stack itself is not saved.
        tag.m_128405_("gate_timer", this.getGateTimer());
        tag.m_128405_("remove_timer", this.getRemoveTimer());
        tag.m_128350_("gate_angle", this.getGateAngle());

        tag.m_128405_("playerpos_x", this.getPlayerBlockPos().m_123341_());
        tag.m_128405_("playerpos_y", this.getPlayerBlockPos().m_123342_());
        tag.m_128405_("playerpos_z", this.getPlayerBlockPos().m_123343_());

        tag.m_128405_("targetpos_x", this.getTargetBlockPos().m_123341_());
        tag.m_128405_("targetpos_y", this.getTargetBlockPos().m_123342_());
        tag.m_128405_("targetpos_z", this.getTargetBlockPos().m_123343_());

        tag.m_128379_("playspawnanim", this.getPlaySpawnAnimation());
        tag.m_128379_("playremoveanim", this.getPlayRemoveAnimation());

        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {

        // Missing keys read as 0 or false: without "gate_timer" and "remove_timer", the gate
        // re-enables chalk and is discarded on its first tick.
        int pPosX = tag.m_128451_("playerpos_x");
        int pPosY = tag.m_128451_("playerpos_y");
        int pPosZ = tag.m_128451_("playerpos_z");

        int tPosX = tag.m_128451_("targetpos_x");
        int tPosY = tag.m_128451_("targetpos_y");
        int tPosZ = tag.m_128451_("targetpos_z");

        this.setPlayerBlockPos(new BlockPos(pPosX, pPosY, pPosZ));
        this.setTargetBlockPos(new BlockPos(tPosX, tPosY, tPosZ));
        this.setPlayRemoveAnimation(tag.m_128471_("playremoveanim"));
        this.setPlaySpawnAnimation(tag.m_128471_("playspawnanim"));
        this.setGateAngle(tag.m_128457_("gate_angle"));
        this.setGateTimer(tag.m_128451_("gate_timer"));
        this.setRemoveTimer(tag.m_128451_("remove_timer"));
        this.chalkStack = new ItemStack(MIItems.DIMENSIONAL_CHALK.get());

        super.m_7378_(tag);

    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        Player player = this.getPlayerOwner();
        if (player != null) {
            // The UUID is written only when the owner is a player.
            buffer.m_130077_(player.m_20148_());
        }
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with 0 transition ticks, driven by predicate.
        AnimationController<DimensionalChalkGateEntity> controller = new AnimationController<>(this, "controller", 0, this::predicate);
        data.addAnimationController(controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }


}
