// Stand-in for Minecraft: a vertex buffer that keeps each finished vertex's place and colour instead of uploading it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(Vector3f position, int red, int green, int blue, int alpha) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private int[] color;

    @Override
    public VertexConsumer vertex(Matrix4f pose, float x, float y, float z) {
        position = pose.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    @Override
    public VertexConsumer color(int red, int green, int blue, int alpha) {
        color = new int[] {red, green, blue, alpha};
        return this;
    }

    /**
     * Texture, overlay, light and normal data are dropped here, unlike Minecraft's BufferBuilder,
     * which writes each into the vertex.
     */
    @Override
    public VertexConsumer uv(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer overlayCoords(int overlay) {
        return this;
    }

    @Override
    public VertexConsumer uv2(int light) {
        return this;
    }

    @Override
    public VertexConsumer normal(Matrix3f normal, float x, float y, float z) {
        return this;
    }

    @Override
    public void endVertex() {
        vertices.add(new Vertex(position, color[0], color[1], color[2], color[3]));
    }
}
