// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

public interface DefaultVertexFormat {
    VertexFormat NEW_ENTITY = new VertexFormat(36);
}
