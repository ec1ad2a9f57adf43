// Stand-in for Minecraft's RandomSource: a seeded source of randomness.
package net.minecraft.util;

public record RandomSource(long seed) {
    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }
}
