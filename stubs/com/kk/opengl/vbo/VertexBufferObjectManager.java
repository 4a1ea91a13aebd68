// Stand-in for the com.kk 2D engine: nothing is drawn with OpenGL here, so this holds nothing.
package com.kk.opengl.vbo;

public class VertexBufferObjectManager {
}
