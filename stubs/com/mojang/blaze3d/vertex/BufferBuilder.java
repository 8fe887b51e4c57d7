// Minecraft stand-in: keeps pushed bytes.
package com.mojang.blaze3d.vertex;

import java.nio.*;

public class BufferBuilder implements VertexConsumer {
    public final VertexFormat format;
    /**
     * Fixed size, unlike Minecraft's growing buffer.
     */
    public final ByteBuffer data = ByteBuffer.allocate(4096).order(ByteOrder.nativeOrder());

    public BufferBuilder(VertexFormat format) {
        this.format = format;
    }
}
