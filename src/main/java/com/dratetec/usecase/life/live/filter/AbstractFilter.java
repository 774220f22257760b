/*
 * Abstract base that declares, without implementing, the steps of a textured draw. A subclass
 * reads its shader variable handles, builds a program from a Context, activates it, binds a
 * texture, and binds a matrix with vertex and texture-coordinate buffers. It then draws a vertex
 * range and unbinds everything. This class enforces no call order and holds no shared state, so
 * subclasses decide both.
 */
package com.dratetec.usecase.life.live.filter;

import android.content.Context;

import java.nio.FloatBuffer;

public abstract class AbstractFilter {
    protected abstract void getGLSLValues();

    protected abstract int createProgram(Context context);

    protected abstract void useProgram();

    protected abstract void disuseProgram();

    protected abstract void bindTexture(int texture);

    protected abstract void unbindTexture();

    protected abstract void bindGLSLValues(float[] mvpMatirx,
                                           FloatBuffer vertexBuffer,
                                           int coordsPerVertex,
                                           int vertexStride,
                                           FloatBuffer textureBuffer,
                                           int coordsPerTextureCoord);

    protected abstract void drawArrays(int first, int count);

    protected abstract void unbindGLSLValues();
}
