/*
 * Records the 36-byte entity vertex stride and whether NEW_ENTITY's vertex size matches it.
 */
package com.brinemex.gbf.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

final class EntityVertex {
    static final int STRIDE = 36;
    static final boolean SUPPORTED = DefaultVertexFormat.NEW_ENTITY.getVertexSize() == STRIDE;

    private EntityVertex() {}
}
