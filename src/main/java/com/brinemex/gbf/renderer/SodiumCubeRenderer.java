/*
 * Packs a cube's quads into 36-byte entity vertices in stack memory and pushes them to the writer
 * in one NEW_ENTITY call, with one pose per cube that rotates about its pivot.
 */
package com.brinemex.gbf.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;

import net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.system.MemoryStack;

import software.bernie.geckolib.cache.object.GeoCube;

import static org.lwjgl.system.MemoryUtil.*;

final class SodiumCubeRenderer {
    private SodiumCubeRenderer() {}

    static void renderCube(PoseStack poseStack, GeoCube cube, VertexBufferWriter writer, int packedLight,
                           int packedOverlay, int colour) {
        // Pivot is in sixteenths of a block, so (16,0,0) becomes (1,0,0).
        var pivot = new Vector3f(cube.pivot()).div(16);
        var pose = new Matrix4f(poseStack.last().pose()).translate(pivot)
                .rotateZYX(cube.rotation().z, cube.rotation().y, cube.rotation().x).translate(pivot.negate());
        // Swaps the red and blue bytes, keeping alpha and green: 0xFF112233 becomes 0xFF332211.
        int abgr = colour & 0xFF00FF00 | (colour & 0xFF) << 16 | colour >> 16 & 0xFF;
        var vector = new Vector3f();
        try (var stack = MemoryStack.stackPush()) {
            // Room for four vertices per quad slot; slots holding null stay unused.
            long buffer = stack.nmalloc(cube.quads().length * 4 * EntityVertex.STRIDE);
            long ptr = buffer;
            for (var quad : cube.quads()) {
                if (quad == null) continue;
                pose.transformDirection(quad.normal(), vector).normalize().mul(127);
                // Each axis is scaled to ±127 and kept as a signed byte, x lowest: -1 gives -127,
                // stored as 0x81.
                int normal = (int) vector.x & 0xFF | ((int) vector.y & 0xFF) << 8 | ((int) vector.z & 0xFF) << 16;
                for (var vertex : quad.vertices()) {
                    pose.transformPosition(vertex.position(), vector).getToAddress(ptr);
                    memPutInt(ptr + 12, abgr);
                    memPutFloat(ptr + 16, vertex.texU());
                    memPutFloat(ptr + 20, vertex.texV());
                    memPutInt(ptr + 24, packedOverlay);
                    memPutInt(ptr + 28, packedLight);
                    memPutInt(ptr + 32, normal);
                    ptr += EntityVertex.STRIDE;
                }
            }
            // Count comes from bytes actually written, so skipped null quads push nothing.
            writer.push(stack, buffer, (int) (ptr - buffer) / EntityVertex.STRIDE, DefaultVertexFormat.NEW_ENTITY);
        }
    }
}
