// Stand-in for Blaze3D's PoseStack: a real stack, of translations only.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.phys.Vec3;

public class PoseStack {
    private final Deque<Vec3> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Vec3(0, 0, 0));
    }

    public void pushPose() {
        poses.push(poses.peek());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(double x, double y, double z) {
        Vec3 last = poses.pop();
        poses.push(new Vec3(last.x + x, last.y + y, last.z + z));
    }

    public Vec3 last() {
        // Here this returns the summed translation; in Blaze3D it returns a Pose of matrices.
        return poses.peek();
    }
}
