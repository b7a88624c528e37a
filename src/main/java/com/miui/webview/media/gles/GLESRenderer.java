package com.miui.webview.media.gles;

/** Draws a video texture on the GL thread. */
public interface GLESRenderer {
    void initGLProgram();

    boolean isInited();

    void updateViewport(int width, int height);

    void updateCamera(float width, float height);

    void drawFrame(int textureId, float[] texMatrix);

    void releaseGLProgram();
}
