/*
 * Probes for Sodium and Iris once when the class loads, by checking whether a known class of each
 * can be found, and keeps the answers as constants.
 */
package com.brinemex.gbf.compat;

public final class GbfCompat {
    public static final boolean SODIUM_LOADED = classExists("net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter");
    public static final boolean IRIS_LOADED = classExists("net.irisshaders.iris.vertices.IrisVertexFormats");

    private GbfCompat() {}

    private static boolean classExists(String name) {
        try {
            // Passing false looks the class up without running its static initialisers, and any
            // Throwable, linkage errors included, counts as the class being absent.
            Class.forName(name, false, GbfCompat.class.getClassLoader());
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
