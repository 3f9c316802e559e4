// Stand-in for Minecraft 1.19.2: a player's food level, full at 20.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public boolean m_38721_() {
        return foodLevel < 20;
    }

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
