/*
 * Registers a level render callback that, on each frame, submits the configured block model at
 * ghost positions that are currently air. Nothing is drawn when there is no level or player, when
 * rendering is disabled, or when the configured block is air. The model parts and light value are
 * computed once per frame and reused for every position. With everyOther set, only every second
 * entry in list order is drawn. Each model is placed relative to the camera.
 */
package name.modid.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import name.modid.client.config.ConfigManager;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class GhostBlockRenderer {
    public static void register() {

        LevelRenderEvents.COLLECT_SUBMITS.register(context -> {
            Minecraft client = Minecraft.getInstance();
            if (client.level == null || client.player == null) return;
            if (!ConfigManager.get().renderEnabled) return;

            BlockState state = GhostBlockManager.getConfiguredBlock();
            if (state.isAir()) return;

            BlockStateModel model = client.getModelManager().getBlockStateModelSet().get(state);


            Vec3 cameraPos = client.gameRenderer.mainCamera().position();
            List<BlockPos> blocks = GhostBlockManager.getBlocks();

            PoseStack poseStack = context.poseStack();
            SubmitNodeCollector collector = context.submitNodeCollector();

            List<BlockStateModelPart> parts = new ArrayList<>();
            // A fixed seed makes models with random variants pick the same parts every frame and
            // at every position, so the ghosts do not flicker.
            model.collectParts(RandomSource.create(0), parts);

            int light = GhostBlockManager.fakeLightToPacked(ConfigManager.get().ghostLightLevel);

            // With five positions and everyOther on, the loop visits indices 0, 2 and 4.
            int step = ConfigManager.get().everyOther ? 2 : 1;
            for(int i = 0; i < blocks.size(); i+=step) {
                BlockPos pos = blocks.get(i);
                // An occupied position is skipped but still uses up its index, so the alternation
                // stays tied to list order.
                if (!client.level.getBlockState(pos).isAir()) continue;

                // Push and pop keep each translation local to one block instead of adding up
                // across the loop.
                poseStack.pushPose();
                // Submissions are camera-relative: with the block at x 10 and the camera at x 9.5,
                // the offset is 0.5.
                poseStack.translate(
                        pos.getX() - cameraPos.x,
                        pos.getY() - cameraPos.y,
                        pos.getZ() - cameraPos.z
                );

                collector.submitBlockModel(
                        poseStack,
                        RenderTypes.cutoutMovingBlock(),
                        parts,
                        new int[0],
                        light,
                        0,
                        0
                );

                poseStack.popPose();
            }
        });
    }
}
