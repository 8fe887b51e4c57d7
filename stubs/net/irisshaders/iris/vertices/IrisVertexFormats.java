// Iris stand-in.
package net.irisshaders.iris.vertices;

import com.mojang.blaze3d.vertex.*;

public interface IrisVertexFormats {
    VertexFormat ENTITY = new VertexFormat(52);
}
