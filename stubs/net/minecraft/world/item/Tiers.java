// Stand-in for Minecraft 1.19.2: the tool tier the mod's sword is made of.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE(2031, 4f);

    private final int uses;
    private final float attackDamageBonus;

    Tiers(int uses, float attackDamageBonus) {
        this.uses = uses;
        this.attackDamageBonus = attackDamageBonus;
    }

    @Override
    public int getUses() { return uses; }

    @Override
    public float getAttackDamageBonus() { return attackDamageBonus; }
}
