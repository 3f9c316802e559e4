// Stand-in for Minecraft 1.19.2: anything in a world, with its position, rotation, motion, box, ids and synced data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private static int nextId;

    public Level f_19853_;
    public int f_19797_;
    public boolean f_19811_;
    public boolean f_19864_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final EntityType<?> type;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean shiftKeyDown;
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    /**
     * Holds only what m_7380_ writes, and load only runs m_7378_; the game's also store and
     * restore position, motion, rotation and UUID.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_7378_(tag);
    }

    public EntityType<?> m_6095_() { return type; }

    public SynchedEntityData m_20088_() { return f_19804_; }

    public int m_19879_() { return id; }

    public void setId(int id) { this.id = id; }

    public UUID m_20148_() { return uuid; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20188_() { return y + type.height * 0.85; }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public Direction m_6350_() {
        return Direction.fromYRot(yRot);
    }

    /**
     * Only stores the coordinates; the game's setPos also moves the bounding box and block
     * position.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** Moves to the centre of the block, with that rotation. */
    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_6034_(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        setRot(yRot, xRot);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public Vec3 m_20184_() { return motion; }

    public void m_20256_(Vec3 motion) { this.motion = motion; }

    public AABB m_20191_() {
        return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
    }

    public boolean m_6144_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean m_7306_(Entity other) {
        return this == other;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Empty in this stub, so nothing counts f_19797_ up; the game's tick runs baseTick, which
     * raises it by one each tick.
     */
    public void m_8119_() {
    }

    public boolean m_6087_() { return false; }

    public float m_6143_() { return 0f; }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /**
     * Removes at once, even for living entities, which in the game are instead hurt with
     * out-of-world damage, so they die and drop items.
     */
    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    public void m_142036_() {
    }

    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this, 0);
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        id = packet.id();
        uuid = packet.uuid();
        m_6034_(packet.x(), packet.y(), packet.z());
        setRot(packet.yRot(), packet.xRot());
    }
}
