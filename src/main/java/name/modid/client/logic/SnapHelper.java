package name.modid.client.logic;

public class SnapHelper {
    // The game sends entity rotations in 256 steps.
    public static final double STEP = 360.0 / 256.0;

    // Wraps a yaw into [-180, 180).
    public static double normalizeYaw(double yaw) {
        // Java's % keeps the dividend's sign. For -190: -10 % 360 = -10, then +360 gives 350,
        // minus 180 gives 170.
        double wrapped = (yaw + 180.0) % 360.0;
        if (wrapped < 0) wrapped += 360.0;
        return wrapped - 180.0;
    }

    // Rounds the yaw down to a multiple of STEP.
    public static float snapYaw(double yaw) {
        // STEP is 1.40625 exactly. For 10: 10 / 1.40625 = 7.11, floored to 7, which is 9.84375.
        return (float) (Math.floor(normalizeYaw(yaw) / STEP) * STEP);
    }

    // Rounds the yaw up to a multiple of STEP.
    public static float snapCeil(double yaw) {
        return (float) (Math.ceil(normalizeYaw(yaw) / STEP) * STEP + 0.0); // + 0.0 turns -0 into 0
    }
}
