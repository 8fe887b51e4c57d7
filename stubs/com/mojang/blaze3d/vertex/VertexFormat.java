// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

public record VertexFormat(int getVertexSize) {}
