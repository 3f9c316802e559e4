// Stand-in for GeckoLib 3 (1.19.2): a controller, whose predicate chooses the animation each frame.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder animation;

    /**
     * The transition length is ignored here; GeckoLib blends between animations over that many
     * ticks.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.predicate = predicate;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(AnimationBuilder animation) {
        this.animation = animation;
    }

    public AnimationBuilder getCurrentAnimation() {
        return animation;
    }

    public PlayState process() {
        return predicate.test(new AnimationEvent<>(animatable, this));
    }
}
