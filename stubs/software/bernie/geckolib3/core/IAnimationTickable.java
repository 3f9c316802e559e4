// Stand-in for GeckoLib 3 (1.19.2): something whose animations follow its own tick count.
package software.bernie.geckolib3.core;

public interface IAnimationTickable {
    int tickTimer();
}
