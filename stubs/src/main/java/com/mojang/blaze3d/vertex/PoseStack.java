// Stand-in for the game's class com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.21.1): a stack of
// translations (the GUI here neither scales nor rotates).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[3]);
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x;
        pose[1] += y;
        pose[2] += z;
    }

    /** The translation now in force, x, y and z. */
    public float[] translation() {
        return poses.peek();
    }
}
