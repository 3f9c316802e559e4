// Stand-in for GeckoLib 3 (1.19.2): whether a controller goes on playing.
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
