/*
 * Mutable settings holder with defaults; ghostLightLevel uses a 0 to 20 scale, and blockType holds
 * a block registry id.
 */
package name.modid.client.config;

public class ModConfig {
    public boolean placeBlocksCreativeOnly = true;
    public boolean renderEnabled = true;
    public boolean everyOther = false;
    public boolean forceSnap = true;
    public int ghostLightLevel = 11;
    public String blockType = "minecraft:packed_ice";
}
