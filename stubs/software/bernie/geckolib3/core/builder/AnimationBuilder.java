// Stand-in for GeckoLib 3 (1.19.2): the animations to play, in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    public final List<String> names = new ArrayList<>();

    /**
     * The loop flag is ignored here, unlike GeckoLib, which keeps it with the animation.
     */
    public AnimationBuilder addAnimation(String name, boolean loop) {
        names.add(name);
        return this;
    }

    public AnimationBuilder addAnimation(String name) {
        return addAnimation(name, true);
    }
}
