/*
 * Draws one external OES texture as a full-screen quad using a minimal pair of shaders. Positions,
 * texture coordinates and indices are copied once, at construction, into direct buffers in native
 * byte order. initGLProgram builds the ShaderProgram and must run with a current GL context before
 * drawFrame. releaseGLProgram frees the program and clears the inited flag so the renderer can be
 * set up again. updateViewport and updateCamera do nothing, and drawFrame does not apply the
 * texMatrix it is given.
 */
package com.miui.webview.media.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class DirectRenderer implements GLESRenderer {
    private final String vertexShaderCode =
            "attribute vec4 vPosition;" +
            "attribute vec2 inputTextureCoordinate;" +
            "varying vec2 textureCoordinate;" +
            "void main() {" +
            "gl_Position = vPosition;" +
                    "textureCoordinate = inputTextureCoordinate;" +
            "}";
    private final String fragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES video_frame_texture;\n" +
            "void main() {" +
            "    gl_FragColor = texture2D(video_frame_texture, textureCoordinate);\n" +
            "}";

    private FloatBuffer vertexBuffer;
    private ShortBuffer drawListBuffer;

    /**
     * Clip-space corners, two floats each, in the order top-left, bottom-left, bottom-right,
     * top-right.
     */
    static float[] squareCoords = {
            -1.0f,  1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f,  1.0f
    };

    private FloatBuffer textureVerticesBuffer;
    /**
     * One texture coordinate per corner, in the same order: the top-left vertex gets (0,0) and the
     * bottom-left gets (0,1), so t runs the opposite way to clip-space y.
     */
    static float[] textureVertices = {
            0.0f,  0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f,  0.0f
    };
    /**
     * Two triangles, 0-1-2 and 0-2-3, split the quad along its top-left to bottom-right diagonal.
     */
    private short drawOrder[] = { 0, 1, 2, 0, 2, 3 };
    /**
     * Two floats of 4 bytes each give an 8-byte stride, which serves both attributes because each
     * has two components.
     */
    private final int vertexStride = COORDS_PER_VERTEX * 4;

    private ShaderProgram mShaderProgram;
    private int mPositionHandle;
    private int mTextureCoordHandle;
    private boolean mInited;

    private static final int COORDS_PER_VERTEX = 2;

    public DirectRenderer() {
        mInited = false;
        // Each float needs 4 bytes. Native order is needed because GL reads the memory directly,
        // and position(0) rewinds each buffer after put so that reads start from the first
        // element.
        ByteBuffer bb = ByteBuffer.allocateDirect(
                squareCoords.length * 4);
        bb.order(ByteOrder.nativeOrder());

        vertexBuffer = bb.asFloatBuffer();
        vertexBuffer.put(squareCoords);
        vertexBuffer.position(0);

        ByteBuffer dlb = ByteBuffer.allocateDirect(
                drawOrder.length * 2);
        dlb.order(ByteOrder.nativeOrder());
        drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(drawOrder);
        drawListBuffer.position(0);

        ByteBuffer tb = ByteBuffer.allocateDirect(
                textureVertices.length * 4);
        tb.order(ByteOrder.nativeOrder());
        textureVerticesBuffer = tb.asFloatBuffer();
        textureVerticesBuffer.put(textureVertices);
        textureVerticesBuffer.position(0);
    }

    @Override
    public void initGLProgram() {
        mShaderProgram = new ShaderProgram(vertexShaderCode, fragmentShaderCode);
        mInited = true;
    }

    @Override
    public boolean isInited() {
        return mInited;
    }


    @Override
    public void updateViewport(int width, int height) {
    }

    @Override
    public void updateCamera(float width, float height) {
    }

    @Override
    public void drawFrame(int textureId, float[] texMatrix) {
        // Each frame clears to opaque white, then looks up the attribute handles by name before
        // binding the buffers.
        GLES20.glClearColor(1, 1, 1, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT
                | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(mShaderProgram.getShaderHandle());

        mPositionHandle = mShaderProgram.getAttribute("vPosition");
        mTextureCoordHandle = mShaderProgram.getAttribute("inputTextureCoordinate");

        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLHelpers.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
                GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);
        GLHelpers.checkGlError("glVertexAttribPointer");

        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);
        GLHelpers.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(mTextureCoordHandle, COORDS_PER_VERTEX,
                GLES20.GL_FLOAT, false,
                vertexStride, textureVerticesBuffer);
        GLHelpers.checkGlError("glVertexAttribPointer");

        // Set the active texture unit to texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Bind the texture to this unit.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // Six unsigned-short indices draw the two triangles, sampling the texture bound to unit 0.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
                    GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

        // Disabling the arrays after the draw keeps later draws in the same context from reading
        // these client-side buffers.
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTextureCoordHandle);
    }

    @Override
    public void releaseGLProgram() {
        // After this, isInited reports false, so initGLProgram must be called again before the
        // next drawFrame.
        mShaderProgram.release();
        mInited = false;
    }
}
