/*
 * Renders a one-vertex cube, turned half a turn about Z around its pivot, into three buffers and
 * checks that only the two entity formats accept it and receive the expected vertex.
 */
package com.brinemex.gbf.renderer;

import com.mojang.blaze3d.vertex.*;
import net.irisshaders.iris.vertices.*;
import org.joml.Vector3f;
import software.bernie.geckolib.cache.object.*;

public class FastCubeRendererTest extends junit.framework.TestCase {
    public void testRendersEntityFormatsOnly() {
        var quad = new GeoCube.Quad(new GeoCube.Vertex[] {new GeoCube.Vertex(new Vector3f(), 0, 0)}, new Vector3f(1, 0, 0));
        var cube = new GeoCube(new GeoCube.Quad[] {quad, null}, new Vector3f(16, 0, 0), new Vector3f(0, 0, (float) Math.PI));
        // Equal to NEW_ENTITY as a record but a separate instance, yet expected to be refused.
        var formats = new VertexFormat[] {new VertexFormat(36), DefaultVertexFormat.NEW_ENTITY, IrisVertexFormats.ENTITY};
        for (int i = 0; i < 3; i++) {
            var buffer = new BufferBuilder(formats[i]);
            assertEquals(i > 0, FastCubeRenderer.tryRenderCube(new PoseStack(), cube, buffer, 7, 9, 0xFF112233));
            assertEquals(i > 0 ? 36 : 0, buffer.data.position());
            if (i == 0) continue;
            assertEquals(2, buffer.data.getFloat(0), 1e-6f);
            assertEquals(0xFF332211, buffer.data.getInt(12));
            assertEquals(7, buffer.data.getInt(28));
            // Normal (1,0,0) turns to (-1,0,0), and -127 as a byte is 0x81.
            assertEquals(0x81, buffer.data.getInt(32));
        }
    }
}
