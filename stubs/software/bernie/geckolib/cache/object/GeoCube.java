// GeckoLib stand-in.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

public record GeoCube(Quad[] quads, Vector3f pivot, Vector3f rotation) {
    public record Quad(Vertex[] vertices, Vector3f normal) {}

    public record Vertex(Vector3f position, float texU, float texV) {}
}
