// Stand-in for Forge 43 (Minecraft 1.19.2): the registries the mod fills; the effects hold the game's own too.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>();
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();

    static {
        // Only these four game effects are present, while Forge's registry holds every effect.
        MOB_EFFECTS.register(new ResourceLocation("speed"), MobEffects.MOVEMENT_SPEED);
        MOB_EFFECTS.register(new ResourceLocation("nausea"), MobEffects.f_19604_);
        MOB_EFFECTS.register(new ResourceLocation("regeneration"), MobEffects.REGENERATION);
        MOB_EFFECTS.register(new ResourceLocation("glowing"), MobEffects.f_19619_);
    }
}
