/*
 * Tries to draw a GeckoLib cube straight through Sodium's vertex writer, returning false when the
 * cube was not drawn. That happens when the consumer offers no writer, its vertex format cannot be
 * found, or the format is neither the vanilla entity format nor an Iris entity format. The format
 * is read from a plain BufferBuilder or, through a method handle resolved once at class load, from
 * the BufferBuilder inside Sodium's wrapper.
 */
package com.brinemex.gbf.renderer;

import com.brinemex.gbf.compat.GbfCompat;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter;

import software.bernie.geckolib.cache.object.GeoCube;

public final class FastCubeRenderer {
    // Sodium's buffer wrapper is looked up reflectively; both stay null when it is not present
    private static final Class<?> SODIUM_BUFFER_BUILDER = findClass("net.caffeinemc.mods.sodium.client.render.vertex.buffer.SodiumBufferBuilder");
    private static final MethodHandle UNWRAP_SODIUM_BUFFER = findUnwrap(SODIUM_BUFFER_BUILDER);

    private FastCubeRenderer() {}

    public static boolean tryRenderCube(PoseStack poseStack, GeoCube cube, VertexConsumer buffer, int packedLight,
                                        int packedOverlay, int colour) {
        // A null writer means the consumer takes no direct vertex writes, so the cube is left
        // undrawn.
        VertexBufferWriter writer = VertexBufferWriter.tryOf(buffer);
        if (writer == null) return false;

        VertexFormat format = formatOf(buffer);
        if (format == null) return false;

        // The vanilla entity format is tried first; the Iris branch is gated on IRIS_LOADED so
        // IrisCubeRenderer is only reached when Iris is present.
        if (EntityVertex.SUPPORTED && format == DefaultVertexFormat.NEW_ENTITY) {
            SodiumCubeRenderer.renderCube(poseStack, cube, writer, packedLight, packedOverlay, colour);
            return true;
        }
        if (GbfCompat.IRIS_LOADED && IrisCubeRenderer.isIrisEntityFormat(format)) {
            IrisCubeRenderer.renderCube(poseStack, cube, writer, packedLight, packedOverlay, colour);
            return true;
        }
        return false;
    }

    private static VertexFormat formatOf(VertexConsumer consumer) {
        if (consumer instanceof BufferBuilder bufferBuilder) return bufferBuilder.format;
        // The handle is non-null only when the class was found, so isInstance never sees a null
        // class.
        if (UNWRAP_SODIUM_BUFFER != null && SODIUM_BUFFER_BUILDER.isInstance(consumer)) {
            try {
                // A failed call or a null unwrapped builder is treated the same as an unknown
                // format.
                BufferBuilder unwrapped = (BufferBuilder) UNWRAP_SODIUM_BUFFER.invoke(consumer);
                return unwrapped != null ? unwrapped.format : null;
            } catch (Throwable ignored) {
                return null;
            }
        }
        return null;
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name, false, FastCubeRenderer.class.getClassLoader());
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static MethodHandle findUnwrap(Class<?> owner) {
        if (owner == null) return null;
        try {
            // A failed lookup leaves the handle null, which turns off the unwrap path in formatOf.
            return MethodHandles.lookup().findVirtual(owner, "getOriginalBufferBuilder", MethodType.methodType(BufferBuilder.class));
        } catch (Throwable ignored) {
            return null;
        }
    }
}
