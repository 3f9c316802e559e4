/*
 * Builds the mod's crafting recipe data: the overridden provider method creates nineteen shaped or
 * shapeless recipe builders and hands each one to wrap with an id path and a condition. wrap turns
 * the path into a mysticalitems resource location and builds the recipe into a one-slot array. It
 * then wraps that recipe in a Forge conditional recipe with the given conditions and writes it,
 * with its advancement, to the provider's consumer. Several recipes use items made by earlier
 * recipes here as ingredients, such as GOLDEN_RING, CHALICE, CHALK and SWITCH_ARROW.
 */
package com.tormenia.mysticalitems.datagen;

import com.tormenia.mysticalitems.items.MIItems;

import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.crafting.ConditionalRecipe;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * Implements IConditionBuilder so that TRUE() and and(...) are available for building the
 * conditions handed to wrap.
 */
public class RecipeGenerator extends RecipeProvider implements IConditionBuilder {

    public RecipeGenerator(DataGenerator pGenerator) {
        super(pGenerator);
    }

    /**
     * Every call below passes exactly one condition, TRUE(), so wrap always takes its
     * single-condition branch. The name strings are all distinct, so no two recipes share an id;
     * for example "golden_ring" becomes mysticalitems:golden_ring. The golden ring pattern above
     * puts four 'g' cells around an empty centre and empty corners.
     */
    @Override
    protected void m_176531_(Consumer<FinishedRecipe> consumer) {

        // out there recipes
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.GOLDEN_RING.get(),1)
                .m_126127_('g', Items.f_42417_)
                .m_126130_(" g ")
                .m_126130_("g g")
                .m_126130_(" g ")
                .m_126132_("has_gold_ingot", m_125977_(Items.f_42417_)), "golden_ring", consumer, TRUE());
        // Rows "g g", " g ", "ggg" fill six cells with 'g' and leave the top middle, middle left
        // and middle right cells empty.
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.CHALICE.get(),1)
                .m_126127_('g', Items.f_42417_)
                .m_126130_("g g")
                .m_126130_(" g ")
                .m_126130_("ggg")
                .m_126132_("has_gold_ingot", m_125977_(Items.f_42417_)), "chalice", consumer, TRUE());
        // The 's' key and its criterion both take an item tag rather than a single item, so any
        // item in that tag fills the top middle cell.
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.BOTTLE.get(),1)
                .m_126127_('g', Items.f_41904_)
                .m_206416_('s', ItemTags.f_13175_)
                .m_126130_(" s ")
                .m_126130_("g g")
                .m_126130_("ggg")
                .m_126132_("has_wooden_slab", m_206406_(ItemTags.f_13175_))
                .m_126132_("has_glass", m_125977_(Items.f_41904_)), "bottle", consumer, TRUE());


        // advanced items
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.RING_OF_ASSASSINS.get(),1)
                .m_126127_('b', Items.f_41934_)
                .m_126127_('w', Items.f_41870_)
                .m_126127_('r', Items.f_41937_)
                .m_126127_('g', MIItems.GOLDEN_RING.get())
                .m_126130_("bbb")
                .m_126130_("bgb")
                .m_126130_("wrw")
                .m_126132_("has_blue_wool", m_125977_(Items.f_41934_))
                .m_126132_("has_red_wool", m_125977_(Items.f_41937_))
                .m_126132_("has_white_wool", m_125977_(Items.f_41870_))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get())), "ring_of_assassins", consumer, TRUE());
        // Only two rows are given, "bsb" above "wcw", so this pattern is two rows tall while the
        // other shaped recipes here have three.
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.CUP_OF_EFFECTS.get(),1)
                .m_126127_('s', Items.f_42686_)
                .m_126127_('w', Items.f_42588_)
                .m_126127_('c', MIItems.CHALICE.get())
                .m_126127_('b', Items.f_42447_)
                .m_126130_("bsb")
                .m_126130_("wcw")
                .m_126132_("has_nether_star", m_125977_(Items.f_42686_))
                .m_126132_("has_nether_wart", m_125977_(Items.f_42588_))
                .m_126132_("has_chalice", m_125977_(MIItems.CHALICE.get()))
                .m_126132_("has_water_bucket", m_125977_(Items.f_42447_)), "cup_of_effects", consumer, TRUE());
        // Eight 'c' cells surround the golden ring in the centre; the same ring-in-the-middle
        // layout appears in the lantern and loot ring recipes below.
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.COMFORT_RING.get(),1)
                .m_126127_('c', Items.f_42677_)
                .m_126127_('g', MIItems.GOLDEN_RING.get())
                .m_126130_("ccc")
                .m_126130_("cgc")
                .m_126130_("ccc")
                .m_126132_("has_golden_carrot", m_125977_(Items.f_42677_))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get())), "comfort_ring", consumer, TRUE());
        // This recipe and the vitality ring recipe use the same "ttt", "tgt", "tnt" pattern with
        // the same 'n' and 'g' ingredients. They differ only in the item bound to 't', so each
        // grid still matches only one of the two.
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.HEALING_RING.get(),1)
                .m_126127_('t', Items.f_42586_)
                .m_126127_('n', Items.f_42588_)
                .m_126127_('g', MIItems.GOLDEN_RING.get())
                .m_126130_("ttt")
                .m_126130_("tgt")
                .m_126130_("tnt")
                .m_126132_("has_ghast_tear", m_125977_(Items.f_42586_))
                .m_126132_("has_nether_wart", m_125977_(Items.f_42588_))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get())), "healing_ring", consumer, TRUE());
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.VITALITY_RING.get(),1)
                .m_126127_('t', Items.f_42436_)
                .m_126127_('n', Items.f_42588_)
                .m_126127_('g', MIItems.GOLDEN_RING.get())
                .m_126130_("ttt")
                .m_126130_("tgt")
                .m_126130_("tnt")
                .m_126132_("has_golden_apple", m_125977_(Items.f_42436_))
                .m_126132_("has_nether_wart", m_125977_(Items.f_42588_))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get())), "vitality_ring", consumer, TRUE());
        // The 'l' item sits in the centre with eight 't' cells around it.
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.LANTERN_OF_REVEALING.get(),1)
                .m_126127_('t', Items.f_42737_)
                .m_126127_('l', Items.f_42779_)
                .m_126130_("ttt")
                .m_126130_("tlt")
                .m_126130_("ttt")
                .m_126132_("has_spectral_arrow", m_125977_(Items.f_42737_))
                .m_126132_("has_soul_lantern", m_125977_(Items.f_42779_)), "lantern_of_revealing", consumer, TRUE());
        // Counting the rows "iti", "iti", "ini" gives six 'i', two 't' and one 'n' cells, with 't'
        // and 'n' stacked down the middle column.
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.THUNDER_SWORD.get(),1)
                .m_126127_('t', Items.f_151041_)
                .m_126127_('n', Items.f_42393_)
                .m_126127_('i', Items.f_42418_)
                .m_126130_("iti")
                .m_126130_("iti")
                .m_126130_("ini")
                .m_126132_("has_lightning_rod", m_125977_(Items.f_151041_))
                .m_126132_("has_netherite_sword", m_125977_(Items.f_42393_))
                .m_126132_("has_netherite_ingot", m_125977_(Items.f_42418_)), "thunder_sword", consumer, TRUE());
        // Three "cpc" rows make an outer column of chalk on each side and a middle column of 'p',
        // six 'c' cells and three 'p' cells in all.
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.DIMENSIONAL_CHALK.get(),1)
                .m_126127_('c', MIItems.CHALK.get())
                .m_126127_('p', Items.f_42584_)
                .m_126130_("cpc")
                .m_126130_("cpc")
                .m_126130_("cpc")
                .m_126132_("has_chalk", m_125977_(MIItems.CHALK.get()))
                .m_126132_("has_ender_pearl", m_125977_(Items.f_42584_)), "dimensional_chalk", consumer, TRUE());
        wrap(ShapedRecipeBuilder.m_126118_(MIItems.LOOT_RING.get(),1)
                .m_126127_('p', Items.f_42403_)
                .m_126127_('g', MIItems.GOLDEN_RING.get())
                .m_126130_("ppp")
                .m_126130_("pgp")
                .m_126130_("ppp")
                .m_126132_("has_gunpowder", m_125977_(Items.f_42403_))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get())), "loot_ring", consumer, TRUE());

        // cycle recipes
        wrap(ShapelessRecipeBuilder.m_126191_(MIItems.CHALK.get(),3)
                .m_126209_(Items.f_42715_)
                .m_126209_(Items.f_42447_)
                .m_126132_("has_nautilus_shell", m_125977_(Items.f_42715_))
                .m_126132_("has_water_bucket", m_125977_(Items.f_42447_)), "chalk", consumer, TRUE());
        // Both inputs come from MIItems, and GOLDEN_RING must first be crafted with the golden
        // ring recipe above.
        wrap(ShapelessRecipeBuilder.m_126191_(MIItems.NINE_LIVES_RING.get(),1)
                .m_126209_(MIItems.BOTTLE_OF_CAT.get())
                .m_126209_(MIItems.GOLDEN_RING.get())
                .m_126132_("has_bottle_of_cat", m_125977_(MIItems.BOTTLE_OF_CAT.get()))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get())), "nine_lives_ring", consumer, TRUE());
        // With one arrow and the ender pearl given with count 2, the recipe takes three inputs in
        // total.
        wrap(ShapelessRecipeBuilder.m_126191_(MIItems.SWITCH_ARROW.get(),1)
                .m_126209_(Items.f_42412_)
                .m_126211_(Items.f_42584_,2)
                .m_126132_("has_arrow", m_125977_(Items.f_42412_))
                .m_126132_("has_ender_pearl", m_125977_(Items.f_42584_)), "switch_arrow", consumer, TRUE());
        // Inputs add up to 2 + 1 + 5 + 1 = 9, which fills every slot of a 3x3 crafting grid; the
        // five SWITCH_ARROW items come from the recipe just above.
        wrap(ShapelessRecipeBuilder.m_126191_(MIItems.ARROW_RETURNING_RING.get(),1)
                .m_126211_(Items.f_42740_,2)
                .m_126209_(MIItems.GOLDEN_RING.get())
                .m_126211_(MIItems.SWITCH_ARROW.get(),5)
                .m_126211_(Items.f_42418_,1)
                .m_126132_("has_shield", m_125977_(Items.f_42740_))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get()))
                .m_126132_("has_switch_arrow", m_125977_(MIItems.SWITCH_ARROW.get()))
                .m_126132_("has_netherite_ingot", m_125977_(Items.f_42418_)), "arrow_returning_ring", consumer, TRUE());
        wrap(ShapelessRecipeBuilder.m_126191_(MIItems.IMMUNITY_RING.get(),1)
                .m_126209_(Items.f_42740_)
                .m_126209_(MIItems.GOLDEN_RING.get())
                .m_126132_("has_shield", m_125977_(Items.f_42740_))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get())), "immunity_ring", consumer, TRUE());
        // The anvil is given with count 2, so this recipe takes three inputs together with the
        // ring.
        wrap(ShapelessRecipeBuilder.m_126191_(MIItems.STUN_RING.get(),1)
                .m_126211_(Items.f_42146_,2)
                .m_126209_(MIItems.GOLDEN_RING.get())
                .m_126132_("has_anvil", m_125977_(Items.f_42146_))
                .m_126132_("has_golden_ring", m_125977_(MIItems.GOLDEN_RING.get())), "stun_ring", consumer, TRUE());
        // Nine BOTTLE_OF_BEE items are the only input and fill the whole 3x3 grid.
        wrap(ShapelessRecipeBuilder.m_126191_(MIItems.BOTTLE_OF_BEES.get(),1)
                .m_126211_(MIItems.BOTTLE_OF_BEE.get(),9)
                .m_126132_("has_bottle_of_bee", m_125977_(MIItems.BOTTLE_OF_BEE.get())), "bottle_of_bees", consumer, TRUE());
    }

    /**
     * Fixes the namespace to "mysticalitems" and forwards everything else unchanged to the full
     * overload.
     */
    private void wrap(RecipeBuilder builder, String name, Consumer<FinishedRecipe> consumer, ICondition... conds){
        wrap(builder, "mysticalitems", name, consumer, conds);
    }
    /**
     * Builds the recipe under modid:name, wraps it in a conditional recipe and emits it. An empty
     * conds array emits the recipe with no condition attached.
     */
    private void wrap(RecipeBuilder builder, String modid, String name, Consumer<FinishedRecipe> consumer, ICondition... conds){
        ResourceLocation loc = new ResourceLocation(modid, name);
        ConditionalRecipe.Builder cond;
        // More than one condition is folded into a single and(...) condition, so all of them must
        // hold for the recipe to load.
        if (conds.length > 1) {
            cond = ConditionalRecipe.builder().addCondition(this.and(conds));
        } else if (conds.length == 1) {
            cond = ConditionalRecipe.builder().addCondition(conds[0]);
        } else {
            // No conditions: the conditional builder gets none.
            cond = ConditionalRecipe.builder();
        }
        // capture the built recipe so it can be wrapped in the conditional recipe
        FinishedRecipe[] recipe = new FinishedRecipe[1];
        // The lambda stores the recipe instead of writing it to the consumer, so only the
        // conditional wrapper below reaches the output. The next line reads recipe[0], so it
        // relies on the builder calling the lambda before this call returns.
        builder.m_126140_(f -> recipe[0] = f, loc);
        // The same location is used for the conditional recipe, so the wrapper takes the id the
        // plain recipe would have had. generateAdvancement() adds an advancement for the wrapped
        // recipe before build writes everything to the consumer.
        cond.addRecipe(recipe[0]).generateAdvancement().build(consumer, loc);
    }
}
