/*
 * Checks SnapHelper's wrapping into [-180, 180) and its two roundings with worked values.
 */
package name.modid.client.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SnapHelperTest {
    @Test
    void normalizesPastHalfAndWholeTurns() {
        assertEquals(-170.0, SnapHelper.normalizeYaw(190.0));
        assertEquals(170.0, SnapHelper.normalizeYaw(-190.0));
        assertEquals(10.0, SnapHelper.normalizeYaw(370.0));
        assertEquals(-180.0, SnapHelper.normalizeYaw(180.0));
    }

    @Test
    void snapsDownAndUpToSteps() {
        assertEquals(45.0f, SnapHelper.snapYaw(45.0));
        assertEquals(9.84375f, SnapHelper.snapYaw(10.0));
        // -0.5 floors to one step below zero. snapCeil of -0.5 must give 0.0 rather than -0.0,
        // which float assertEquals tells apart.
        assertEquals(-1.40625f, SnapHelper.snapYaw(-0.5));
        // 190 first wraps to -170, and -170 / 1.40625 is about -120.9, which floors to -121 steps.
        assertEquals(-170.15625f, SnapHelper.snapYaw(190.0));
        assertEquals(11.25f, SnapHelper.snapCeil(10.0));
        assertEquals(0.0f, SnapHelper.snapCeil(-0.5));
        assertEquals(45.0f, SnapHelper.snapCeil(45.0));
    }
}
