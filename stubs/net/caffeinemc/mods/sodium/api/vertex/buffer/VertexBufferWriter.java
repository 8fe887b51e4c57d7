// Sodium stand-in: appends to a BufferBuilder.
package net.caffeinemc.mods.sodium.api.vertex.buffer;

import com.mojang.blaze3d.vertex.*;
import org.lwjgl.system.*;

public interface VertexBufferWriter {
    void push(MemoryStack stack, long ptr, int count, VertexFormat format);

    static VertexBufferWriter tryOf(VertexConsumer consumer) {
        if (!(consumer instanceof BufferBuilder builder)) return null;
        // Raw copy; Sodium instead converts to the builder's format.
        return (stack, ptr, count, format) -> builder.data.put(MemoryUtil.memByteBuffer(ptr, count * format.getVertexSize()));
    }
}
