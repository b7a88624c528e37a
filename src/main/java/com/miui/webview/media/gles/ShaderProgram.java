/*
 * Compiles a vertex and a fragment shader, links them into one program and deletes the shader
 * objects right after linking. Construction and release must run on a thread with a current GL
 * context.
 */
package com.miui.webview.media.gles;

import android.opengl.GLES20;

/** A linked GL program of one vertex and one fragment shader. */
public class ShaderProgram {
    private final int mProgram;

    public ShaderProgram(String vertexShaderCode, String fragmentShaderCode) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, vertexShader);
        GLES20.glAttachShader(mProgram, fragmentShader);
        GLES20.glLinkProgram(mProgram);
        // Deleting attached shaders only flags them; GL frees them once the program is deleted in
        // release.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
    }

    private static int loadShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public int getShaderHandle() {
        return mProgram;
    }

    /**
     * GL returns -1 when the linked program has no active attribute with this name.
     */
    public int getAttribute(String name) {
        return GLES20.glGetAttribLocation(mProgram, name);
    }

    /**
     * The handle from getShaderHandle is invalid after this call.
     */
    public void release() {
        GLES20.glDeleteProgram(mProgram);
    }
}
