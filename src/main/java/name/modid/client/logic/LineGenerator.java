package name.modid.client.logic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class LineGenerator {
    // Bresenham: the blocks from (x1, z1) to (x2, z2), both included, one a step along the longer axis.
    public static List<BlockPos> generateLineBetween(int x1, int z1, int x2, int z2, int y) {
        List<BlockPos> blocks = new ArrayList<>();
        int dx = Math.abs(x2 - x1);
        int dz = Math.abs(z2 - z1);
        int sx = x1 < x2 ? 1 : -1;
        int sz = z1 < z2 ? 1 : -1;
        // err holds dx - dz, scaled by two in e2, so the test needs no halves. Both branches may
        // fire in one pass, which gives a diagonal step.
        int err = dx - dz;
        int x = x1;
        int z = z1;

        while (true) {
            blocks.add(new BlockPos(x, y, z));
            // The loop stops only on the exact end block. Same start and end gives one block.
            if (x == x2 && z == z2) break;
            int e2 = 2 * err;
            if (e2 > -dz) {
                err -= dz;
                x += sx;
            }
            if (e2 < dx) {
                err += dx;
                z += sz;
            }
        }
        return blocks;
    }
}
