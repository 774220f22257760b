/*
 * Contract for a drawable texture filter: texture target and size, one draw call taking matrix,
 * buffers, texture and ranges, and program release.
 */
package com.dratetec.usecase.life.live.filter;

import java.nio.FloatBuffer;

public interface IFilter {
    int getTextureTarget();

    void setTextureSize(int width, int height);

    void onDraw(float[] mvpMatrix, FloatBuffer vertexBuffer,
                int firstVertex, int vertexCount, int coordsPerVertex,
                int vertexStride, FloatBuffer textureBuffer,
                int texture, int coordsId);

    void releaseProgram();
}
