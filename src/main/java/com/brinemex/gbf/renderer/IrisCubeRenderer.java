/*
 * Lets the Iris entity vertex format reuse the Sodium cube path: isIrisEntityFormat matches a
 * format by reference against IrisVertexFormats.ENTITY, and renderCube forwards every argument
 * unchanged, so vertices still go out as 36-byte NEW_ENTITY data.
 */
package com.brinemex.gbf.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter;
import net.irisshaders.iris.vertices.IrisVertexFormats;

import software.bernie.geckolib.cache.object.GeoCube;

final class IrisCubeRenderer {
    private IrisCubeRenderer() {}

    static boolean isIrisEntityFormat(VertexFormat format) {
        return format == IrisVertexFormats.ENTITY;
    }

    static void renderCube(PoseStack poseStack, GeoCube cube, VertexBufferWriter writer, int packedLight,
                           int packedOverlay, int colour) {
        // Iris's serializer widens entity vertices into its format
        SodiumCubeRenderer.renderCube(poseStack, cube, writer, packedLight, packedOverlay, colour);
    }
}
