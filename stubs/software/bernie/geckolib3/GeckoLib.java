// Stand-in for GeckoLib 3 (1.19.2): its start, which its renderers need.
package software.bernie.geckolib3;

public class GeckoLib {
    public static boolean initialized;

    public static void initialize() {
        initialized = true;
    }
}
