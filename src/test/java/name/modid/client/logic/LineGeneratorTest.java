/*
 * Checks LineGenerator's Bresenham walk. Straight, diagonal and single-point lines include both
 * end blocks. A steep line, where x changes by 1 while z falls by 10, gives one block per z step:
 * 11 in all, starting from the first point.
 */
package name.modid.client.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class LineGeneratorTest {
    @Test
    void straightAndDiagonalLinesIncludeBothEnds() {
        assertEquals(List.of(new BlockPos(0, 5, 0), new BlockPos(1, 5, 0), new BlockPos(2, 5, 0)),
                LineGenerator.generateLineBetween(0, 0, 2, 0, 5));
        assertEquals(List.of(new BlockPos(0, 5, 0), new BlockPos(-1, 5, -1), new BlockPos(-2, 5, -2)),
                LineGenerator.generateLineBetween(0, 0, -2, -2, 5));
        assertEquals(List.of(new BlockPos(3, 5, 3)), LineGenerator.generateLineBetween(3, 3, 3, 3, 5));
    }

    @Test
    void steepLineTakesOneBlockAStepAlongTheLongerAxisFromItsStart() {
        List<BlockPos> line = LineGenerator.generateLineBetween(4, 10, 3, 0, 0);
        assertEquals(11, line.size());
        assertEquals(new BlockPos(4, 0, 10), line.get(0));
        assertEquals(new BlockPos(3, 0, 0), line.get(10));
        for (int i = 0; i < line.size(); i++) {
            // z falls by exactly 1 per block, from 10 down to 0.
            assertEquals(10 - i, line.get(i).getZ());
        }
    }
}
