// Stand-in for Minecraft 1.19.2: the game's effects that the mod names, and speed and regeneration.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect MOVEMENT_SPEED = new MobEffect(MobEffectCategory.BENEFICIAL, 0x7cafc6);
    public static final MobEffect f_19604_ = new MobEffect(MobEffectCategory.HARMFUL, 0x551d4a);
    public static final MobEffect REGENERATION = new MobEffect(MobEffectCategory.BENEFICIAL, 0xcd5cab);
    public static final MobEffect f_19619_ = new MobEffect(MobEffectCategory.NEUTRAL, 0x94a061);
}
